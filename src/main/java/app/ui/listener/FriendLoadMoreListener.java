/*
 * Adapter from the refresh layout's load-more event to the friend screen. Each time the user pulls
 * up for more, it calls loadMore() on the activity, whichever layout fired the event.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCMyFriendActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class FriendLoadMoreListener implements OnLoadMoreListener {

    public final SCMyFriendActivity friendActivity;

    public FriendLoadMoreListener(SCMyFriendActivity friendActivity) {
        this.friendActivity = friendActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        friendActivity.loadMore();
    }
}
