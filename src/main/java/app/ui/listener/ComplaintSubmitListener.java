/*
 * On click, asks the complaint activity to show its reason picker; this listener submits nothing
 * itself.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;

public class ComplaintSubmitListener implements View.OnClickListener {

    private final ComplaintActivity activity;

    public ComplaintSubmitListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showReasonPicker();
    }
}
