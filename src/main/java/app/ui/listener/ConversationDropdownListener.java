/*
 * Maps dropdown selections on the anonymous conversation screen to actions. Index 0 and index 1
 * both start the complaint flow, and any other index does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class ConversationDropdownListener implements LogicDropMenu.IDropdownResponse
{
    public final ConversationAnonymousActivity activity;

    public ConversationDropdownListener(ConversationAnonymousActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(View view, int index)
    {
        if (index == 0)
            ConversationAnonymousActivity.accessStartComplaint(activity);
        else if (index == 1)
            ConversationAnonymousActivity.accessStartComplaint(activity);
    }
}
