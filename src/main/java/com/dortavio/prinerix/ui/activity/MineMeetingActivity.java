/*
 * Shows the user's meetings as two swipeable pages, one per fragment, with a sliding tab strip
 * above them. onCreate inflates the layout, binds the views and then calls initView2, which
 * creates both fragments, wraps them with their two titles in a pager adapter, attaches it to the
 * ViewPager and links the tab strip to that pager. The back arrow's click handling lives in a
 * separate listener class that receives this activity.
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
import com.dortavio.prinerix.ui.fragment.MeetingIJoinFragment;
import com.dortavio.prinerix.ui.fragment.MeetingIStartFragment;
import com.tlink.prinerix.R;

import app.handler.ui.activity.listener.MineMeetingBackListener;

import java.util.ArrayList;
import java.util.List;

public class MineMeetingActivity extends BaseActivity {
  @BindView(R.id.iv_back)
  public ImageView mBackIv;
  @BindView(R.id.tab_slide)
  public SlidingTabLayout mTabLayout;
  @BindView(R.id.vp_list)
  public ViewPager mViewPager;
  public FragmentManager fragmentManager;
  public MeetingIStartFragment meetingIStartFragment;
  public MeetingIJoinFragment meetingIJoinFragment;
  public List<Fragment> mFragments;

  @Override
  public void initView2() {
    super.initView2();

    mBackIv.setOnClickListener(new MineMeetingBackListener(this));

    String[] mTitles = {getString(R.string.str_meeting_istart), getString(R.string.str_meeting_ijoin)};
    // Fragments are created only while the fields are still null, so a repeated initView2 call
    // reuses the existing instances.
    if (meetingIStartFragment == null) meetingIStartFragment = new MeetingIStartFragment();
    if (meetingIJoinFragment == null) meetingIJoinFragment = new MeetingIJoinFragment();

    meetingIStartFragment.selectTab(1,false);
    meetingIJoinFragment.selectTab(2,false);

    fragmentManager = getSupportFragmentManager();
    mFragments = new ArrayList<>();
    mFragments.add(meetingIStartFragment);
    mFragments.add(meetingIJoinFragment);

    // Titles and fragments are matched by position: index 0 pairs the first title with the first
    // fragment.
    BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(fragmentManager,
            mFragments,
            mTitles);


    // With only two pages, a limit of 2 keeps both fragments alive while swiping between them.
    mViewPager.setOffscreenPageLimit(2);
    mViewPager.setAdapter(mAdapter);
    // The tab strip builds its tabs from the pager's adapter, so this must come after setAdapter.
    mTabLayout.setViewPager(mViewPager);
    mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorBlack));
    mTabLayout.setTextUnselectColor(getResources().getColor(R.color.grayText));
    // A zero-height indicator hides it, leaving the black text as the only mark of the selected
    // tab.
    mTabLayout.setIndicatorHeight((float) 0.0);
    mTabLayout.setTextBold(0);
    // Selected and unselected sizes are both 15, so switching tabs changes only the text color.
    mTabLayout.setTextsize((float) 15);
    mTabLayout.setTextSelectSize((float) 15);
    mTabLayout.setTabPadding((float) 10);

    mViewPager.setCurrentItem(0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_meeting);
    // Must run before initView2, which uses the bound views.
    ButterKnife.bind(this);
    initView2();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }
}
