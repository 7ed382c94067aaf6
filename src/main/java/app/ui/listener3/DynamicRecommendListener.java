/*
 * Forwards the recommended-dynamics list events to the listener stored on
 * DynamicRecommendFragment. Each call fetches the listener again and does nothing if it is null,
 * so the listener can be set or cleared at any time.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.dortavio.prinerix.ui.fragment.DynamicRecommendFragment;

import java.util.List;

public class DynamicRecommendListener implements DynamicFlowListFragment.IDynamicListListener {
    public final DynamicRecommendFragment fragment;

    public DynamicRecommendListener(DynamicRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(List<Dynamic> list) {
        if (DynamicRecommendFragment.getListener(fragment) != null) {
            // Loaded data goes only to onDataLoaded; onLoadFinish is not called on this path.
            DynamicRecommendFragment.getListener(fragment).onDataLoaded(list);
        }
    }

    @Override
    public void onStart() {
        if (DynamicRecommendFragment.getListener(fragment) != null) {
            DynamicRecommendFragment.getListener(fragment).onLoadStart();
        }
    }

    @Override
    public void onError() {
        if (DynamicRecommendFragment.getListener(fragment) != null) {
            // A load error is reported as onLoadFinish, with no error details passed on.
            DynamicRecommendFragment.getListener(fragment).onLoadFinish();
        }
    }
}
