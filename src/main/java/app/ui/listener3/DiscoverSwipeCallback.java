/*
 * Reacts to a swiped discover card after the base swipe handling has run. A right swipe restores
 * the card through onCardRestored; any other swipe refreshes the adapter and opens the user detail
 * screen for that card. The layout position is used as the index into the fragment's user list.
 */
package app.ui.listener3;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;

import java.io.Serializable;
import java.util.List;

public class DiscoverSwipeCallback extends RenRenCallback {

    public final DiscoverFragment fragment;

    public DiscoverSwipeCallback(DiscoverFragment fragment, RecyclerView recyclerView, RecyclerView.Adapter adapter, List mDatas) {
        super(recyclerView, adapter, mDatas);
        this.fragment = fragment;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSwiped(viewHolder, i);
        int index = viewHolder.getLayoutPosition();
        // The direction is read from the fragment's stored swipe callback, not from the i
        // argument.
        if (DiscoverFragment.getSwipeCallback(fragment).isSwipingRight()) {
            this.fragment.onCardRestored(index, DiscoverFragment.getUserList(fragment).get(index));
        } else {
            DiscoverFragment.getAdapter(fragment).notifyDataSetChanged();

            Intent intent = new Intent(fragment.getActivity(), SCUserDetailActivity.class);
            // The detail screen gets the position, the account id as a string, and the whole
            // UserInfo as a Serializable extra.
            intent.putExtra("position", index);
            intent.putExtra("uid", Long.toString(DiscoverFragment.getUserList(fragment).get(index).getAccount_id()));
            intent.putExtra("user_info", (Serializable) DiscoverFragment.getUserList(fragment).get(index));
            fragment.startActivity(intent);
        }
    }
}
