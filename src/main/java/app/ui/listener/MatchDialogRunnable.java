/*
 * Shows the match-success popup for one chat over the activity held by the owning conversation
 * response. It dims the window to half opacity, builds the dialog with the application context,
 * fills it with the chat and centres it on the window's decor view.
 */
package app.ui.listener;

import android.view.Gravity;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.dialog.SCMatchSuccessDialog;
import com.dortavio.prinerix.utils.UtilSystem;

public class MatchDialogRunnable implements Runnable {
    public final ConversationResponse owner;
    public final PostChat chat;

    public MatchDialogRunnable(ConversationResponse owner, PostChat chat) {
        this.owner = owner;
        this.chat = chat;
    }

    @Override
    public void run() {
        UtilSystem.setBackgroundAlpha(owner.activity, 0.5f);
        SCMatchSuccessDialog dialog = new SCMatchSuccessDialog(BaseApplication.getInstance());
        dialog.setPostChat(chat);
        dialog.showAtLocation(owner.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The listener restores the opacity set above when the popup closes and may finish the
        // activity.
        dialog.setOnDismissListener(new MatchDialogDismissListener(this, dialog));
    }
}
