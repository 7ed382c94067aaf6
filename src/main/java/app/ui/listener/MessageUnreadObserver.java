/*
 * Watches unread-count changes from the IM kit. On each change it recounts every unread badge on
 * the message screen and broadcasts "refreshMessages" to push listeners; the new count itself is
 * not read.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MessageActivity;
import com.dortavio.prinerix.uilogic.LogicPush;

import io.rong.imkit.manager.IUnReadMessageObserver;

public class MessageUnreadObserver implements IUnReadMessageObserver {
    public final MessageActivity activity;

    public MessageUnreadObserver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountChanged(int count) {
        activity.refreshAllUnreadCounts();
        LogicPush.getInstance().notifyListeners("refreshMessages");
    }
}
