/*
 * Closes the complaint screen when the bound view is clicked, by finishing the activity given at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;

public class ComplaintCloseListener implements View.OnClickListener {

    private final ComplaintActivity activity;

    public ComplaintCloseListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
