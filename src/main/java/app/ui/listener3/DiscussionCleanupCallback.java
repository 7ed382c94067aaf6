package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.fragment.RadarFragment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Removes the local DISCUSSION conversations of post chats that are no longer open (status other
 * than 1). Conversations of other features are left alone. Runs after each post-chat load, so it
 * reloads nothing itself.
 */
public class DiscussionCleanupCallback extends RongIMClient.ResultCallback<List<Conversation>> {
    public final RadarFragment fragment;

    public DiscussionCleanupCallback(RadarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Conversation> conversations) {
        if (fragment.isDestroyed()) return;
        if (conversations == null || fragment.postChats == null) return;
        for (Conversation conversation : conversations) {
            for (PostChat chat : fragment.postChats) {
                if (TextUtils.equals(chat.getChat_id(), conversation.getTargetId()) && chat.getStatus() != 1) {
                    RongIM.getInstance().removeConversation(Conversation.ConversationType.DISCUSSION, conversation.getTargetId(), null);
                    break;
                }
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
