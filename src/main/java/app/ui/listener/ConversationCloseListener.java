/*
 * Finishes ConversationActivity on any click of the view it is attached to, closing the
 * conversation screen; the clicked view is not used.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationActivity;

public class ConversationCloseListener implements View.OnClickListener {

    public final ConversationActivity activity;

    public ConversationCloseListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
