/*
 * Builds a recommendations screen made of a horizontal strip of topic tags above a one-tab pager
 * whose only page is a DynamicFlowListFragment. onCreateView binds the views and runs initView;
 * lazyLoad then requests topics, and TopicListResponse handles the result. dispatchLazyLoad resets
 * the app bar offset and forwards the lazy load to the flow list. The host's IDynamicListListener
 * is stored here and handed out through getListener to the listener classes.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.adapter.TopicTagAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DynamicRecommendListener;
import app.ui.listener3.TopicListResponse;

import java.util.ArrayList;
import java.util.List;

public class DynamicRecommendFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.rv_topic)
    public RecyclerView topicRv;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;

    public View rootView;
    public Unbinder unbinder;
    public TopicTagAdapter tagAdapter;
    /**
     * Survives view recreation: it is created once with a DynamicRecommendListener, and initView
     * configures it again every time it runs.
     */
    public DynamicFlowListFragment flowFragment;

    public List<Fragment> fragments;
    public FragmentManager mFragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic_recommend, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void lazyLoad() {
        requestTopics();
    }

    public void dispatchLazyLoad() {
        collapseAppBar();
        if (null != flowFragment) {
            flowFragment.dispatchLazyLoad();
        }
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        topicRv.setLayoutManager(layoutManager);
        topicRv.setItemAnimator(new DefaultItemAnimator());
        topicRv.setFocusableInTouchMode(false);
        if (tagAdapter == null) {
            tagAdapter = new TopicTagAdapter(getActivity());
        }
        topicRv.setAdapter(tagAdapter);

        // The pager uses the child fragment manager, so the flow list fragment is owned by this
        // fragment and not by the activity.
        mFragmentManager = getChildFragmentManager();
        // One title for the single fragment added to the pager; the two arrays must keep the same
        // length.
        String[] titles = {
                getString(R.string.str_dynamic)
        };

        if (null == flowFragment) {
            flowFragment = new DynamicFlowListFragment();
            flowFragment.setListener(new DynamicRecommendListener(this));
        }
        // Sets type 1 and zero ids on the flow list, with false as the last argument.
        flowFragment.configure(1, 0, 0, false);
        fragments = new ArrayList<>();
        fragments.add(flowFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(mFragmentManager, fragments, titles);
        mViewPager.setAdapter(adapter);
        // Keeps one neighbouring page alive offscreen; with only one page, that page is simply
        // kept.
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Set by the host through setListener and read by the listener classes through getListener.
     */
    public IDynamicListListener listener;

    public void setListener(IDynamicListListener listener) {
        this.listener = listener;
    }

    public interface IDynamicListListener {
        void onLoadStart();
        void onDataLoaded(List<Dynamic> dynamics);
        void onLoadFinish();
    }

    /**
     * Requires the app bar to be a CoordinatorLayout child, because of the cast below, and acts
     * only when its behavior is an AppBarLayout.Behavior. An offset of -120 is set back to 0, and
     * an offset of 0 is left alone.
     */
    public void collapseAppBar() {
        if (mAppBar == null) {
            return;
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // 偏移不为 0 时复位为 0
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Requests topics with the same arguments DynamicListFragment uses for type 1; the response
     * goes to TopicListResponse along with this fragment.
     */
    public void requestTopics() {
        BTMarket.getInstance().fetchTopics(1, 0, 10,
                new TopicListResponse(this));
    }

    /**
     * Unbinds once and nulls the unbinder, so a repeated call skips it. flowFragment and
     * tagAdapter are kept for the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) {
            return;
        }
    }

    // Accessors used by the listener classes.
    public static IDynamicListListener getListener(DynamicRecommendFragment fragment) {
        return fragment.listener;
    }
}
