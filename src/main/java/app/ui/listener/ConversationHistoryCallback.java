/*
 * Looks at a discussion's loaded history. If the last message in the returned list is a discussion
 * notification of type 1, it asks RongIM for one history message of the same discussion, starting
 * from that message's id. That result goes to ConversationMessageCallback together with the
 * message.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.DiscussionNotificationMessage;

import java.util.List;

public class ConversationHistoryCallback extends RongIMClient.ResultCallback<List<Message>>
{
    public final ConversationAnonymousActivity activity;
    public final PostChat chat;

    public ConversationHistoryCallback(ConversationAnonymousActivity activity, PostChat chat)
    {
        this.activity = activity;
        this.chat = chat;
    }


    @Override
    public void onSuccess(List<Message> messages)
    {
        // Results that arrive after the screen is destroyed are dropped.
        if (activity.isActivityDestroyed())
            return;

        // A null or empty list means there is no history, so nothing more is requested.
        if (messages != null && messages.size() != 0)
        {
            Message m = messages.get(messages.size() - 1);
            if (m.getContent() instanceof DiscussionNotificationMessage)
            {
                DiscussionNotificationMessage notice = (DiscussionNotificationMessage) m.getContent();
                if (notice.getType() == 1)
                {
                    RongIM.getInstance().getHistoryMessages(
                            Conversation.ConversationType.DISCUSSION,
                            ConversationAnonymousActivity.accessTargetId(activity),
                            m.getMessageId(), 1,
                            new ConversationMessageCallback(this, m));
                }
            }
        }
    }


    @Override
    public void onError(RongIMClient.ErrorCode code)
    {
        // Errors cause no UI change, whether or not the screen still exists.
        if (activity.isActivityDestroyed())
            return;
    }
}
