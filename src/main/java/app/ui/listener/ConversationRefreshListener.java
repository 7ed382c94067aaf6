/*
 * Click listener for the conversation screen's options picker: a tap commits the picker's current
 * selection and then closes it.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationActivity;

public class ConversationRefreshListener implements View.OnClickListener{
    public final ConversationDialogListener owner;

    public ConversationRefreshListener(ConversationDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // returnData runs before dismiss so the selection is delivered while the picker is still
        // open.
        ConversationActivity.getOptionsPicker(owner.activity).returnData();
        ConversationActivity.getOptionsPicker(owner.activity).dismiss();
    }
}
