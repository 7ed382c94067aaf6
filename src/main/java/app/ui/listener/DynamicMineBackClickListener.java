/*
 * Closes the activity when the back view is clicked, by calling finish on the activity given at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.DynamicMineActivity;

public class DynamicMineBackClickListener implements View.OnClickListener {
    public final DynamicMineActivity activity;

    public DynamicMineBackClickListener(DynamicMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
