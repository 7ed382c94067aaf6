package app.ui.listener3;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Deleting a gathered row: every conversation of that type is removed from the local list.
 */
public class ConversationListDeleteCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    public final ConversationListDeleteOptionsListener owner;

    public ConversationListDeleteCallback(ConversationListDeleteOptionsListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (conversations == null) return;
        for (Conversation conversation : conversations) {
            RongIM.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), null);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
