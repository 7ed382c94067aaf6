package app.ui.listener3;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.dortavio.prinerix.ui.fragment.ChatFragment;

import io.rong.imkit.manager.IUnReadMessageObserver;

/**
 * SYSTEM unread count of the chat tab, shown on the answer badge.
 */
public class ChatUnreadObserver implements IUnReadMessageObserver {
    public final ChatFragment fragment;

    public ChatUnreadObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int count) {
        // Nothing to draw on before the views are bound.
        if (fragment.mAnswerNumRtv == null) return;
        UnreadMsgUtils.show(fragment.mAnswerNumRtv, count);
    }
}
