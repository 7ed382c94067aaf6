/*
 * Reapplies the square's filters to its three list fragments when the sort switch changes, setting
 * sortType to 1 when checked and 2 otherwise.
 */
package app.ui.listener3;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.fragment.SquareFragment;

public class SquareCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final SquareFragment fragment;

    public SquareCheckedChangeListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.sortType = isChecked?1:2;
        int currentItem = fragment.mViewPager.getCurrentItem();
        // Each child gets the same keyword, filters, distance and sort type. The last argument is
        // true only for the child whose page is current: index 2 for recommend, 0 for nearby and 1
        // for new users.
        SquareFragment.getRecommendFragment(fragment).setFilter(1,4,fragment.keyword,fragment.wishFilter,fragment.usualsFilter,fragment.likePeculiarityFilter,fragment.hobbyFilter,fragment.filterDistance,fragment.sortType,currentItem == 2);
        SquareFragment.getNearbyFragment(fragment).setFilter(1,1,fragment.keyword,fragment.wishFilter,fragment.usualsFilter,fragment.likePeculiarityFilter,fragment.hobbyFilter,fragment.filterDistance,fragment.sortType,currentItem == 0);
        SquareFragment.getNewUserFragment(fragment).setFilter(1,3,fragment.keyword,fragment.wishFilter,fragment.usualsFilter,fragment.likePeculiarityFilter,fragment.hobbyFilter,fragment.filterDistance,fragment.sortType,currentItem == 1);
    }
}
