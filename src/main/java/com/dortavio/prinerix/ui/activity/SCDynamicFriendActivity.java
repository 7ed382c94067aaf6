/*
 * Hosts a single dynamic-list fragment in a ViewPager under a collapsing app bar, with a sliding
 * tab strip and a back button. initView builds the fragment and the pager adapter, then links the
 * tabs to the pager. When the running activity is reused, onNewIntent puts the app bar back at
 * offset 0 through resetAppBarOffset.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.SCDynamicFriendCloseClick;

import java.util.ArrayList;
import java.util.List;

public class SCDynamicFriendActivity extends SwipeBaseActivity {

    @BindView(R.id.header_panel)
    public RelativeLayout mHeaderPanel;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    /**
     * This id comes from the io.rong.imkit resources rather than the app's own R, so the layout
     * must use that id for the title view.
     */
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;
    @BindView(R.id.tab_bar)
    public RelativeLayout mTabBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    public FragmentManager fragmentManager;

    public DynamicListFragment dynamicFragment;

    public List<Fragment> mFragments;

    public int currentPage = 0;

    @Override
    public void initView() {
        super.initView();
        mBackIv.setOnClickListener(new SCDynamicFriendCloseClick(this));

        // setOutlineProvider exists only from API 21 on; the app bar's outline is removed so it
        // draws no elevation shadow, and the collapsing toolbar uses its bounds as its outline.
        if (Build.VERSION.SDK_INT >= 21) {
            mAppBar.setOutlineProvider(null);
            findViewById(R.id.collapse_toolbar).setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        fragmentManager = getSupportFragmentManager();

        String[] toutiaos = new String[]{getString(R.string.str_dynamic)};

        // The fragment is reused if initView runs again, but setFilter is applied on every call.
        if (null == dynamicFragment) {
            dynamicFragment = new DynamicListFragment();
        }
        dynamicFragment.setFilter(6, 0L, 0L, false);

        mFragments = new ArrayList<Fragment>();
        mFragments.add(dynamicFragment);

        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, toutiaos);
        mViewPager.setAdapter(mAdapter);

        // With only one page there is no neighbour to keep; 1 is the smallest limit ViewPager
        // accepts.
        mViewPager.setOffscreenPageLimit(1);

        // Must come after setAdapter, because the tab layout reads its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_dynamic_friend);
        ButterKnife.bind(this);

        initView();

        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        refreshData();

        resetAppBarOffset();
    }

    private void refreshData() {
    }

    public void resetAppBarOffset() {
        // Precondition: mAppBar's parent is a CoordinatorLayout, because its layout params are
        // cast to that type.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // A missing behavior or one of another type leaves the app bar as it is. For example, if
        // the bar is collapsed by 200 px, the offset reads -200 and is set back to 0.
        if( behavior instanceof AppBarLayout.Behavior ){
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior)behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if( topAndBottomOffset != 0 ){
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }
}
