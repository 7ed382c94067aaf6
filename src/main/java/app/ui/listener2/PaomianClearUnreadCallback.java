package app.ui.listener2;

import com.flyco.tablayout.utils.UnreadMsgUtils;

import io.rong.imlib.RongIMClient;

/**
 * On success, zeroes the unread count and badge that the parent runnable holds. Errors change
 * nothing.
 */
public class PaomianClearUnreadCallback extends RongIMClient.ResultCallback<Boolean> {
    public final PaomianClearUnreadRunnable parent;

    public PaomianClearUnreadCallback(PaomianClearUnreadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Boolean aBoolean) {
        parent.bottle.setUnread(0);
        UnreadMsgUtils.show(parent.view, 0);
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
