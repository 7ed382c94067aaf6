/*
 * Reacts to a tab being tapped again by asking the matching child fragment to dispatch its lazy
 * load: tab 0 loads the recommend list and tab 1 the follow list.
 */
package app.ui.listener3;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;

public class DynamicTabSelectListener implements OnTabSelectListener {
    public final DynamicFragment fragment;

    public DynamicTabSelectListener(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position) {
        if (position == 0) {
            //推荐
            DynamicFragment.getRecommendFragment(fragment).dispatchLazyLoad();

        } else if (position == 1) {
            //关注
            DynamicFragment.getFlowFragment(fragment).dispatchLazyLoad();
        }

    }

    /**
     * A plain selection does nothing; only a repeat tap loads, and positions other than 0 and 1
     * are ignored.
     */
    @Override
    public void onTabSelect(int position) {

    }

}
