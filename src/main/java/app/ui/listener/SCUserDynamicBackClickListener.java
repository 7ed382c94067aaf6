/*
 * Finishes the user dynamic activity when its back view is clicked, using the activity held since
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;

public class SCUserDynamicBackClickListener implements View.OnClickListener {
    public final SCUserDynamicActivity activity;

    public SCUserDynamicBackClickListener(SCUserDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
