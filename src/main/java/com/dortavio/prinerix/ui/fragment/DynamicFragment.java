/*
 * Hosts a recommend feed and a DynamicFlowListFragment configured with type 6 as two pages of a
 * NoScrollViewPager under a sliding tab bar. The pages are built in lazyLoad rather than
 * onCreateView. Lazy loads go to the current page, and this fragment's visibility is passed on to
 * both children. The publish and all-topics buttons open the login screen when no one is logged
 * in.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.activity.TopicActivity;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.view.NoScrollViewPager;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import app.ui.listener3.DynamicPublishButtonListener;
import app.ui.listener3.DynamicFlowPublishButtonListener;
import app.ui.listener3.DynamicTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.tab_common)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_list)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.ll_publish)
    public LinearLayout mPublishBtn;

    public FragmentManager mFragmentManager;
    public List<Fragment> fragments;
    public DynamicRecommendFragment recommendFragment;
    public DynamicFlowListFragment flowFragment;
    public Unbinder unbinder;
    public View rootView;

    @Override
    public void lazyLoad() {
        initView();
    }

    /**
     * Goes only to the page currently shown, 0 for recommend and 1 for the flow list; it returns
     * while the views are not bound, and it relies on initView having created both children.
     */
    public void dispatchLazyLoad() {
        if(mViewPager == null) return;
        int index = mViewPager.getCurrentItem();
        if (index == 0) {
            recommendFragment.dispatchLazyLoad();
        } else if (index == 1) {
            flowFragment.dispatchLazyLoad();
        }
    }

    /**
     * Children that already exist are reused on later calls. configure with refresh false only
     * sets the query, so the flow list sends no request here.
     */
    public void initView() {
        mFragmentManager = getChildFragmentManager();

        final String[] mTitles = {getString(R.string.str_recommend), getString(R.string.sc_friend)};

        if(recommendFragment == null) {
            recommendFragment = new DynamicRecommendFragment();
            recommendFragment.setListener(new DynamicPublishButtonListener(this));
        }

        if(flowFragment == null) {
            flowFragment = new DynamicFlowListFragment();
            flowFragment.setListener(new DynamicFlowPublishButtonListener(this));
        }

        flowFragment.configure(6, 0, 0, false);

        fragments = new ArrayList<>();
        fragments.add(recommendFragment);
        fragments.add(flowFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(mFragmentManager, fragments, mTitles);

        mViewPager.setCanScrollHorizontally(true);
        mViewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both children alive, so the flow list's player
        // survives switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new DynamicTabSelectListener(this));

        mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorBlack));//设置Tab选中文字的颜色
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.grayText));//设置Tab未选中文字的颜色
        mTabLayout.setIndicatorColor(getResources().getColor(R.color.colorBlack));//设置Tab指示器颜色
        // A zero height hides the indicator, so its color and width settings have no visible
        // effect.
        mTabLayout.setIndicatorHeight(0);//设置指示器的高度
        mTabLayout.setIndicatorWidth(20);//设置指示器的宽度
        mTabLayout.setTextBold(2);//设置字体是否需要加粗
        mTabLayout.setTextsize(15);//设置字体大小
        mTabLayout.setTextSelectSize(18);//设置选中字体大小
        mTabLayout.setTabPadding(8);//设置文字之间的间距

        mViewPager.setCurrentItem(0);
    }

    /**
     * Calls onResume directly on each child. The flow list then resumes only if it is visible to
     * the user and a card was playing.
     */
    public void resumeAll() {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onResume();
            }
        }
    }

    /**
     * Calls onStop directly on each child; the flow list then stops its player unless background
     * playback is enabled.
     */
    public void pauseAll() {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onStop();
            }
        }
    }

    /**
     * A double tap is ignored; a logged-out user is sent to the login screen instead of the topic
     * screen.
     */
    @OnClick(R.id.rl_all_topic)
    public void onAllTopic(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }
        startActivity(new Intent(getActivity(), TopicActivity.class));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, null);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Same guards as onAllTopic: a double tap is ignored and a logged-out user goes to login
     * instead of the publish screen.
     */
    @OnClick(R.id.btn_publish)
    public void onPublish(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }
        startActivity(new Intent(getActivity(), PublishDynamicActivity.class));
    }

    /**
     * fragment切换后，恢复或停止子页面
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before pageStarted is set are ignored, so children are never resumed
        // or stopped before the pages exist.
        if (!pageStarted) return;
        if (isVisibleToUser) {
            resumeAll();
        } else {
            pauseAll();
        }
    }

    // Accessors used by the listener classes.
    public static DynamicFlowListFragment getFlowFragment(DynamicFragment fragment) {
        return fragment.flowFragment;
    }

    public static DynamicRecommendFragment getRecommendFragment(DynamicFragment fragment) {
        return fragment.recommendFragment;
    }
}
