/*
 * Shows two tabs in a ViewPager linked to a SlidingTabLayout, each a DiscoverHistoryListFragment
 * set up for a different list, titled liked and missed. The "page" extra is read into page on
 * creation and again on each new intent, and the pager always starts on tab 0.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.DiscoverHistoryListFragment;
import com.tlink.prinerix.R;

import app.ui.listener.DiscoverHistoryBackClickListener;

import java.util.ArrayList;
import java.util.List;

public class DiscoverHistoryActivity extends BaseActivity {
  @BindView(R.id.vp_list) public ViewPager mViewPager;
  @BindView(R.id.tab_slide) public SlidingTabLayout mTabLayout;
  @BindView(R.id.iv_back) public ImageView mBackIv;

  /**
   * The order matches mTitles: index 0 is liked, 1 is missed.
   */
  public List<Fragment> mFragments;
  public DiscoverHistoryListFragment likedFragment;
  public DiscoverHistoryListFragment missedFragment;
  public FragmentManager fragmentManager;
  /**
   * From the "page" extra, 0 by default.
   */
  public int page;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_discover_history);
    ButterKnife.bind(this);
    try {
      // Any exception here, such as from a null intent, is swallowed and page stays 0.
      page = getIntent().getIntExtra("page", 0);
    } catch (Exception e) {
    }
    initView2();
  }

  @Override
  public void initView2() {
    super.initView2();
    mBackIv.setOnClickListener(new DiscoverHistoryBackClickListener(this));

    fragmentManager = getSupportFragmentManager();

    String[] mTitles = {getString(R.string.sc_person_liked), getString(R.string.sc_person_missed)};
    // The null checks reuse the existing fragments if initView2 runs again.
    if (likedFragment == null) {
      likedFragment = new DiscoverHistoryListFragment();
    }
    if (missedFragment == null) {
      missedFragment = new DiscoverHistoryListFragment();
    }
    // The liked fragment gets 1 and the missed fragment gets 2. Both are given false as the second
    // argument.
    likedFragment.setPageAndLoad(1, false);
    missedFragment.setPageAndLoad(2, false);
    mFragments = new ArrayList<>();
    mFragments.add(likedFragment);
    mFragments.add(missedFragment);
    BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, mTitles);
    mViewPager.setAdapter(mAdapter);
    // A limit of 2 covers both pages, so neither fragment is torn down while switching tabs.
    mViewPager.setOffscreenPageLimit(2);
    mTabLayout.setViewPager(mViewPager);

    mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorBlack));
    mTabLayout.setTextUnselectColor(getResources().getColor(R.color.grayText));
    mTabLayout.setIndicatorColor(getResources().getColor(R.color.colorBlack));
    // A height of 0 hides the tab indicator, so its colour and width have no visible effect.
    mTabLayout.setIndicatorHeight(0);
    mTabLayout.setIndicatorWidth(20);
    mTabLayout.setTextBold(2);
    mTabLayout.setTextsize(15);
    mTabLayout.setTextSelectSize(15);
    mTabLayout.setTabPadding(10);

    mViewPager.setCurrentItem(0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onNewIntent(Intent intent) {
    // Only page is updated; the tabs and fragments are not rebuilt.
    super.onNewIntent(intent);
    try {
      page = intent.getIntExtra("page", 0);
    } catch (Exception e) {
    }
  }
}
