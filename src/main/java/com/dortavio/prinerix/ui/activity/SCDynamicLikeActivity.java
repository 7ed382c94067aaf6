/*
 * Shows a feed screen with one tab. onCreate inflates the layout, binds views with ButterKnife and
 * then calls setupViews. setupViews builds a single DynamicListFragment, puts it in a pager
 * adapter and attaches the sliding tab strip to the pager. Binding must come before setupViews,
 * because every view field it uses is filled by ButterKnife.bind. When the activity receives a new
 * intent, onNewIntent scrolls the app bar back to fully expanded.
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

import app.ui.listener.DynamicLikeCloseListener;

import java.util.ArrayList;
import java.util.List;

public class SCDynamicLikeActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;
    @BindView(R.id.header_panel)
    public RelativeLayout mHeaderPanel;
    @BindView(R.id.tab_bar)
    public RelativeLayout mTabBar;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * setupViews creates this only when it is still null, so a repeated setupViews call reuses the
     * same fragment instead of building another.
     */
    public DynamicListFragment dynamicListFragment;
    public FragmentManager fragmentManager;
    public int tabIndex = 0;
    public List<Fragment> mFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_dynamic_like);
        ButterKnife.bind(this);
        setupViews();
        initData();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        mBackIv.setOnClickListener(new DynamicLikeCloseListener(this));

        // AppBar 不投影，轮廓改由折叠工具栏按边界提供
        if (Build.VERSION.SDK_INT >= 21) {
            mAppBar.setOutlineProvider(null);
            findViewById(R.id.collapse_toolbar).setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        fragmentManager = getSupportFragmentManager();
        // One title for the single fragment added below; keep the two counts in step when adding
        // tabs.
        String[] titles = new String[1];
        titles[0] = getString(R.string.str_dynamic);

        if (dynamicListFragment == null) {
            dynamicListFragment = new DynamicListFragment();
        }
        dynamicListFragment.setFilter(5, 0L, 0L, false);

        mFragments = new ArrayList<>();
        mFragments.add(dynamicListFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, titles);

        mViewPager.setAdapter(adapter);
        // With only one page this limit keeps no extra pages alive; it matters only if more
        // fragments are added.
        mViewPager.setOffscreenPageLimit(1);
        // Called after setAdapter so the tab strip can read the pager's pages and titles.
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * 重置appbar为展开状态
     */
    public void resetAppBarScroll() {
        // The cast assumes the app bar's direct parent is a CoordinatorLayout; any other parent
        // makes it throw ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // If the app bar has no AppBarLayout.Behavior, including when none is set, the method does
        // nothing.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // setTopAndBottomOffset(0) is called only when getTopAndBottomOffset() is non-zero.
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    private void initData() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
        // Without this, an activity brought back by a new intent would reopen with the app bar
        // still collapsed from its last scroll.
        resetAppBarScroll();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
