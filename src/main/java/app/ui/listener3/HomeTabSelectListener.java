/*
 * Acts only when the tab that is already selected is tapped again. Tab 0 refreshes the recommend
 * feed, tab 1 opens the city picker, and other positions and first selections do nothing.
 */
package app.ui.listener3;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.dortavio.prinerix.ui.fragment.RecommendFragment;

public class HomeTabSelectListener implements OnTabSelectListener {
    public final HomeFragment fragment;

    public HomeTabSelectListener(HomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselect(int position)
    {
        if (position == 0) {
            ((RecommendFragment) this.fragment.recommendFragment).refreshFeed();

        } else if (position == 1) {
            HomeFragment.showCityPicker(this.fragment);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }
}
