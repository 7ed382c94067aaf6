/*
 * Holds three tabbed user lists, each a SquareListFragment that gets the same filter fields and a
 * different page kind. initView creates the children once and pushes the current filter into each
 * with its kind. It then builds the pager and sets the sort box from sortType before attaching the
 * box's listener. The static accessors let the listener classes reach each list.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.tlink.prinerix.R;

import app.ui.listener3.SquareCheckedChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场：附近、新人、推荐三个用户列表。The sort box applies the same filters to all three lists and
 * reloads the one on screen; the others reload when they are shown.
 */
public class SquareFragment extends BaseFragment {
    public View rootView;
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    public CheckBox mSortCb;

    public SquareListFragment nearbyFragment;
    public SquareListFragment newUserFragment;
    public SquareListFragment recommendFragment;
    public List<Fragment> fragments;

    /**
     * Filters sent with every page of the three lists; sortType 1 when the sort box is ticked,
     * else 2.
     */
    public int sortType = 2;
    public String keyword = "";
    public List<Integer> wishFilter;
    public List<Integer> usualsFilter;
    public List<Integer> likePeculiarityFilter;
    public List<Integer> hobbyFilter;
    public int filterDistance = 0;

    // Accessors used by the listener classes.
    public static SquareListFragment getRecommendFragment(SquareFragment fragment) {
        return fragment.recommendFragment;
    }

    public static SquareListFragment getNearbyFragment(SquareFragment fragment) {
        return fragment.nearbyFragment;
    }

    public static SquareListFragment getNewUserFragment(SquareFragment fragment) {
        return fragment.newUserFragment;
    }

    @Override
    public void lazyLoad() {
    }

    public void initView() {
        mTabLayout = rootView.findViewById(R.id.tab_common);
        mViewPager = rootView.findViewById(R.id.vp_list);
        mSortCb = rootView.findViewById(R.id.cb_sort);

        // The three lists are created together and only once, so a recreated view reuses them with
        // their loaded data.
        if (nearbyFragment == null) {
            nearbyFragment = new SquareListFragment();
            newUserFragment = new SquareListFragment();
            recommendFragment = new SquareListFragment();
        }
        // The page kind goes in the second filter value: 1 nearby, 3 new users, 4 recommended.
        nearbyFragment.setFilter(1, 1, keyword, wishFilter, usualsFilter, likePeculiarityFilter, hobbyFilter, filterDistance, sortType, false);
        newUserFragment.setFilter(1, 3, keyword, wishFilter, usualsFilter, likePeculiarityFilter, hobbyFilter, filterDistance, sortType, false);
        recommendFragment.setFilter(1, 4, keyword, wishFilter, usualsFilter, likePeculiarityFilter, hobbyFilter, filterDistance, sortType, false);
        fragments = new ArrayList<>();
        fragments.add(nearbyFragment);
        fragments.add(newUserFragment);
        fragments.add(recommendFragment);

        String[] titles = new String[]{getString(R.string.str_square_nearby), getString(R.string.str_square_new), getString(R.string.str_recommend)};
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // All three pages stay alive while swiping, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(titles.length);
        mTabLayout.setViewPager(mViewPager);

        // A sortType of 1 ticks the box; the default of 2 leaves it clear.
        mSortCb.setChecked(sortType == 1);
        // The listener is attached after setChecked, so restoring the box's state does not invoke
        // it.
        mSortCb.setOnCheckedChangeListener(new SquareCheckedChangeListener(this));
        mViewPager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_square, container, false);
        initView();
        return rootView;
    }
}
