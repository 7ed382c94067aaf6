/*
 * Handles the server's reply to a destroy request made from the anonymous conversation screen. On
 * an OK/Success reply it sends a discussion notification of type 6 to the discussion named by the
 * activity's target id, with the account id as operator. It then shows a toast, closes the
 * conversation screen and sends "refreshPostChats" to LogicRadar listeners. Any other reply shows
 * the error text.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.DiscussionNotificationMessage;

public class ConversationDestroyCallback implements IResponse<String>
{
    public final ConversationSendChatListener owner;
    public final Account account;

    public ConversationDestroyCallback(ConversationSendChatListener owner, Account account)
    {
        this.owner = owner;
        this.account = account;
    }


    @Override
    public void onResponse(String state, String error, String cid)
    {
        if (TextUtils.equals(state, "OK") && TextUtils.equals(error, "Success"))
        {
            DiscussionNotificationMessage dm = new DiscussionNotificationMessage();
            dm.setType(6);//destroy
            // Adding "" turns the numeric account id into the operator string.
            dm.setOperator(account.getAccount_id() + "");
            Message m = Message.obtain(ConversationAnonymousActivity.accessTargetId(owner.conversationActivity), Conversation.ConversationType.DISCUSSION, dm);
            // The push content, push data and callback are all null, so the result of this send is
            // not observed.
            RongIM.getInstance().sendMessage(m, (String) null, (String) null, (IRongCallback.ISendMessageCallback) null);
            XToast.showPlain(owner.conversationActivity.getString(R.string.str_destroyed));
            owner.conversationActivity.finish();
            LogicRadar.getInstance().notifyListeners("refreshPostChats");
        }
        else
            XToast.showError(error);
    }
}
