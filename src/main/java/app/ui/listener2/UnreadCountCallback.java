package app.ui.listener2;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;

import io.rong.imlib.RongIMClient;

/**
 * Unread count of one post chat, stored on the chat and shown on its badge.
 */
public class UnreadCountCallback extends RongIMClient.ResultCallback<Integer> {
    public final SCPostChatAdapter adapter;
    public final PostChat chat;
    public final MsgView view;

    public UnreadCountCallback(SCPostChatAdapter adapter, PostChat chat, MsgView view) {
        this.adapter = adapter;
        this.chat = chat;
        this.view = view;
    }

    @Override
    public void onSuccess(Integer count) {
        chat.setUnread(count);
        UnreadMsgUtils.show(view, count);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
