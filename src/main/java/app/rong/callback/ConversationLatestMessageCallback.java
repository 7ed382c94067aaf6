/*
 * Result callback for fetching a conversation's latest message: a successful lookup that returns
 * null is treated as the message being gone, and a delete event is broadcast on the default
 * EventBus.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.RongConversationListAdapter;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Posts a MessageDeleteEvent for the conversation's latest message id when the fetched message is null.
 */
public class ConversationLatestMessageCallback extends RongIMClient.ResultCallback<Message> {
    public final RongConversationListAdapter adapter;
    public final UIConversation conversation;

    public ConversationLatestMessageCallback(RongConversationListAdapter adapter, UIConversation uiConversation) {
        this.adapter = adapter;
        this.conversation = uiConversation;
    }

    public void onSuccess(Message message) {
        if(message == null) {
            // The id comes from the UI conversation, not the null result, so subscribers receive
            // the id the row still shows.
            EventBus.getDefault().post(new Event.MessageDeleteEvent(this.conversation.getLatestMessageId()));
        }

    }

    /**
     * Lookup errors are ignored and no event is posted.
     */
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
