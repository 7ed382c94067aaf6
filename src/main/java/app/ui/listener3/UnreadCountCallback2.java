package app.ui.listener3;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;

import io.rong.imlib.RongIMClient;

/**
 * Adds the fetched count to the fragment's unread total, then passes the total and mMsgNumRtv to
 * UnreadMsgUtils.show.
 */
public class UnreadCountCallback2 extends RongIMClient.ResultCallback<Integer> {
    public final DiscoverFragment fragment;

    public UnreadCountCallback2(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Integer integer) {
        // For example, a total of 3 plus 2 fetched gives 5.
        DiscoverFragment.setUnreadCount(fragment, DiscoverFragment.getUnreadCount2(fragment) + integer.intValue());
        UnreadMsgUtils.show(fragment.mMsgNumRtv, DiscoverFragment.getUnreadCount2(fragment));
    }

    /**
     * Errors leave the total unchanged.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
