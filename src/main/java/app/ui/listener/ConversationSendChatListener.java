/*
 * Click handler on the anonymous conversation prompt. It looks up the chat for the activity's
 * target id, and if an account is logged in it requests that chat's status. A
 * ConversationDestroyCallback built from this listener and the account receives the reply.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

public class ConversationSendChatListener implements View.OnClickListener {

    public final ConversationAnonymousActivity conversationActivity;
    public final PromptWindow promptWindow;

    public ConversationSendChatListener(ConversationAnonymousActivity conversationActivity, PromptWindow promptWindow) {
        this.conversationActivity = conversationActivity;
        this.promptWindow = promptWindow;
    }

    @Override
    public void onClick(View v) {
        PostChat chat = BTSweet.getInstance().getChat(ConversationAnonymousActivity.accessTargetId(conversationActivity));
        // With no chat or no account the click returns early. The prompt then stays open, because
        // dismiss() is only reached at the end.
        if (chat == null) {
            return;
        }
        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }
        BTSweet.getInstance().fetchChatStatus(chat.getChat_id(), new ConversationDestroyCallback(this, account));
        // The prompt is dismissed right after the status request is sent, without waiting for its
        // callback.
        promptWindow.dismiss();
    }
}
