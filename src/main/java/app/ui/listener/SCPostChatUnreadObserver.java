/*
 * Unread-count observer that redraws the post-chat list whenever the count changes, ignoring the
 * total itself.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;

import io.rong.imkit.manager.IUnReadMessageObserver;

public class SCPostChatUnreadObserver implements IUnReadMessageObserver {

    public final SCPostChatActivity chatActivity;

    public SCPostChatUnreadObserver(SCPostChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onCountChanged(int total) {
        // The adapter accessor may return null, in which case nothing is redrawn.
        if (SCPostChatActivity.getChatAdapter(chatActivity) != null) {
            SCPostChatActivity.getChatAdapter(chatActivity).notifyDataSetChanged();
        }
    }
}
