package app.ui.listener3;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

/**
 * Autoplay for the list: when scrolling stops the first fully visible video plays; while
 * scrolling, a player that leaves its container stops. The page listener hears when a drag starts
 * and when the list comes to rest (the dynamics page hides its publish button meanwhile).
 */
public class DynamicFlowScrollListener extends RecyclerView.OnScrollListener {
    public final DynamicFlowListFragment fragment;

    public DynamicFlowScrollListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (fragment.listener != null) fragment.listener.onStart();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (fragment.listener != null) fragment.listener.onError();
            DynamicFlowListFragment.checkVisibleItems(fragment, recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        DynamicFlowListFragment.stopIfOutOfViewOf(fragment, recyclerView);
    }
}
