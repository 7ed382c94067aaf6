package app.ui.listener3;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;

/**
 * Runs after the swipe-out animation of a like and drops the liked user from the list.
 */
public class DiscoverSwipeListener2 implements RenRenCallback.ISwipeListener {
    public final DiscoverLikeCallback parent;

    public DiscoverSwipeListener2(DiscoverLikeCallback parent) {
        this.parent = parent;
    }

    /**
     * The user is removed by the position saved in DiscoverLikeCallback, not by viewHolder or
     * direction.
     */
    @Override
    public void onCardSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //去除列表中当前的人
        DiscoverFragment.getUserList(parent.fragment).remove(parent.position);
        // The adapter is given the list again before the full refresh.
        DiscoverFragment.getAdapter(parent.fragment).setData(DiscoverFragment.getUserList(parent.fragment));

        //刷新列表
        DiscoverFragment.getAdapter(parent.fragment).notifyDataSetChanged();
    }
}
