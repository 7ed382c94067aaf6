package app.ui.listener3;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.dortavio.prinerix.ui.fragment.DynamicRecommendFragment;

import java.util.List;

/**
 * Passes every list event on to the fragment's own listener. The listener is read on each call,
 * and an event is dropped silently while it is null.
 */
public class DynamicRecommendListener implements DynamicFlowListFragment.IDynamicListListener {
    public final DynamicRecommendFragment fragment;

    public DynamicRecommendListener(DynamicRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDynamicsLoaded(List<Dynamic> list) {
        if (DynamicRecommendFragment.getListener(fragment) != null) {
            DynamicRecommendFragment.getListener(fragment).onDynamicsLoaded(list);
        }
    }

    @Override
    public void onRefreshFinished() {
        if (DynamicRecommendFragment.getListener(fragment) != null) {
            DynamicRecommendFragment.getListener(fragment).onRefreshFinished();
        }
    }

    @Override
    public void onLoadMoreFinished() {
        if (DynamicRecommendFragment.getListener(fragment) != null) {
            DynamicRecommendFragment.getListener(fragment).onLoadMoreFinished();
        }
    }
}
