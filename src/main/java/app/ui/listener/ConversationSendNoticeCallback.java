/*
 * Handles the server's reply to a request made from the anonymous conversation screen. It always
 * dismisses the loading dialog first. On an OK/Success reply it sends a discussion notification of
 * type 11, with the account id as operator, to the chat's discussion, then asks the activity to
 * refresh the chat. Otherwise it shows the error text.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.DiscussionNotificationMessage;

public class ConversationSendNoticeCallback implements IResponse<String>
{
    public final ConversationAnonymousActivity activity;
    public final Account account;
    public final PostChat chat;

    public ConversationSendNoticeCallback(ConversationAnonymousActivity activity, Account account, PostChat chat)
    {
        this.activity = activity;
        this.account = account;
        this.chat = chat;
    }


    @Override
    public void onResponse(String state, String error, String rid)
    {
        // The dialog is dismissed before the result check, so it closes on success and on failure.
        XLoadingDialog.with(activity).dismiss();
        if (TextUtils.equals(state, "OK") && TextUtils.equals(error, "Success"))
        {
            DiscussionNotificationMessage dm = new DiscussionNotificationMessage();
            dm.setType(11);
            dm.setOperator(Long.toString(account.getAccount_id()));
            Message m = Message.obtain(chat.getChat_id(), Conversation.ConversationType.DISCUSSION, dm);
            // The push content, push data and callback are all null, so the result of this send is
            // not observed.
            RongIM.getInstance().sendMessage(m, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
            activity.refreshChat();
        }
        else
            XToast.showError(error);
    }
}
