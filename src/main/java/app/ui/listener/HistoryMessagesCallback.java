/*
 * Receives stored private messages for the conversation screen and, when the batch is null or
 * empty, asks the IM kit for history again with a second callback wrapping this one.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.ConversationActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class HistoryMessagesCallback extends RongIMClient.ResultCallback<List<Message>> {
    public final ConversationActivity activity;
    public final Account account;

    public HistoryMessagesCallback(ConversationActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        // Replies arriving after the activity is destroyed are dropped.
        if (!activity.isActivityDestroyed()) {

        }
    }

    @Override
    public void onSuccess(List<Message> messages) {
        if (!activity.isActivityDestroyed()) {
            if (messages != null && messages.size() != 0) {

            } else {
                // Passes 0 and 1 as the last numeric arguments for the activity's target id, and
                // this callback so the next step can reach the activity and account.
                RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, ConversationActivity.getTargetId(activity), 0, 1, new ConversationHistoryCallback2(this));
            }
        }
    }

}
