/*
 * Hosts two tabbed pages: a SquareFragment and a SquareListFragment that lists users matching a
 * filter. lazyLoad does nothing, so loading is left to the child pages. onFilter opens a
 * FilterDialog and fills it with the last confirmed values, then attaches a confirm listener built
 * from this fragment and the dialog. applyFilter records the values in the fields and passes them
 * to the second page's list.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.dialog.FilterDialog;
import com.tlink.prinerix.R;

import app.ui.listener3.SearchFilterClickListener;
import app.ui.listener3.SearchFilterConfirmListener;
import app.ui.listener3.SearchPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 找人：第一页是广场，第二页是按筛选条件（认证类型、城市、年龄、想找、喜欢）搜索的用户列表。The
 * filter icon shows only on the search page.
 */
public class SearchFragment extends BaseFragment {
    public View rootView;
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;
    public ImageView mFilterIv;

    public SquareFragment squareFragment;
    public SquareListFragment filterFragment;
    public List<Fragment> fragments;

    /**
     * Last confirmed filter, put back into the dialog when it opens again.
     */
    public int tabType = 0;
    public String city = "";
    public List<Integer> iwantCodes;
    public List<Integer> ageRange;
    public List<Integer> likeCodes;

    @Override
    public void lazyLoad() {
    }

    public void initView() {
        mTabLayout = rootView.findViewById(R.id.tab_common);
        mViewPager = rootView.findViewById(R.id.vp_list);
        mFilterIv = rootView.findViewById(R.id.iv_filter);
        mFilterIv.setOnClickListener(new SearchFilterClickListener(this));

        // Both children are created together and only once, so filterFragment is non-null whenever
        // squareFragment is, and a recreated view reuses the same instances.
        if (squareFragment == null) {
            squareFragment = new SquareFragment();
            filterFragment = new SquareListFragment();
        }
        // The page list is rebuilt on every view creation, but it holds the same child instances.
        fragments = new ArrayList<>();
        fragments.add(squareFragment);
        fragments.add(filterFragment);

        String[] titles = new String[]{getString(R.string.str_search_square), getString(R.string.str_search_filter)};
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (2), so neither page is destroyed while swiping between
        // them.
        mViewPager.setOffscreenPageLimit(titles.length);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new SearchPageChangeListener(this));
        mViewPager.setCurrentItem(0);
    }

    /**
     * Opens the filter sheet with the last confirmed filter.
     */
    public void onFilter() {
        FilterDialog dialog = new FilterDialog(getActivity());
        dialog.show();
        // ageRange is null until the first applyFilter, so before any filter is confirmed the
        // dialog keeps its own defaults.
        if (ageRange != null) {
            dialog.applyFilter(tabType, city, iwantCodes, ageRange, likeCodes);
        }
        dialog.getOkButton().setOnClickListener(new SearchFilterConfirmListener(this, dialog));
    }

    /**
     * Stores the filter and reloads the search page with it. The list's filter values map onto
     * the server's auth type, city, wanted labels, age range and liked figures.
     */
    public void applyFilter(int tabType, String city, List<Integer> iwantCodes, List<Integer> ageRange, List<Integer> likeCodes) {
        this.tabType = tabType;
        this.city = city;
        this.iwantCodes = iwantCodes;
        this.ageRange = ageRange;
        this.likeCodes = likeCodes;
        // Argument order: tabType, 0, city, iwantCodes, ageRange, null, likeCodes, 0, 0, then a
        // flag. The flag is true only when index 1, the filter page, is current; for example,
        // confirming while the square page is showing passes false.
        filterFragment.setFilter(tabType, 0, city, iwantCodes, ageRange, null, likeCodes, 0, 0, mViewPager.getCurrentItem() == 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        initView();
        return rootView;
    }
}
