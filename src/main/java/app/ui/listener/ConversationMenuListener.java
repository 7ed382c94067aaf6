/*
 * Maps the position of the conversation dropdown's selected item to an action on the activity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class ConversationMenuListener implements LogicDropMenu.IDropdownResponse {

    public final ConversationActivity activity;

    public ConversationMenuListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int option) {
        // Option 0 toggles block, 1 opens a complaint, 2 and 3 both refetch conversation info; any
        // other value does nothing.
        if (option == 0) {
            ConversationActivity.invokeToggleBlock(activity);
        } else if (option == 1) {
            ConversationActivity.invokeOpenComplaint(activity);
        } else if (option == 2) {
            activity.fetchConversationInfo();
        } else if (option == 3) {
            activity.fetchConversationInfo();
        }
    }

}
