/*
 * Clears one post chat's unread state in three places: RongIM's record for the DISCUSSION
 * conversation with the chat's id, the chat model's unread count, and the badge view.
 */
package app.ui.listener2;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Clears RongIM unread status for one post chat and empties its badge.
 */
public class ClearUnreadRunnable implements Runnable {
    public final SCPostChatAdapter adapter;
    public final PostChat chat;
    public final MsgView view;

    public ClearUnreadRunnable(SCPostChatAdapter adapter, PostChat chat, MsgView view) {
        this.adapter = adapter;
        this.chat = chat;
        this.view = view;
    }

    @Override
    public void run() {
        // No callback is passed, so the model and badge are reset without waiting for RongIM's
        // result.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.DISCUSSION, chat.getChat_id(), null);
        chat.setUnread(0);
        UnreadMsgUtils.show(view, 0);
    }
}
