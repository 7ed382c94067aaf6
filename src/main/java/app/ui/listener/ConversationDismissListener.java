/*
 * Click handler that closes the given prompt window when its button is tapped, leaving the
 * anonymous conversation screen open.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class ConversationDismissListener implements View.OnClickListener {

    public final ConversationAnonymousActivity conversationActivity;
    public final PromptWindow promptWindow;

    public ConversationDismissListener(ConversationAnonymousActivity conversationActivity, PromptWindow promptWindow) {
        this.conversationActivity = conversationActivity;
        this.promptWindow = promptWindow;
    }

    @Override
    public void onClick(View v) {
        // Only the prompt is dismissed; no request is made and the activity is not finished.
        promptWindow.dismiss();
    }
}
