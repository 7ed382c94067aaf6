/*
 * Hosts the meeting tab screen: two MeetingListFragment pages in a ViewPager driven by a
 * SlidingTabLayout, plus a publish button. ButterKnife binds the views in onCreateView, but the
 * pager is only built when onFirstShow runs, so initView relies on the bound fields already being
 * set. While it exists, the fragment is registered with LogicUserState and forwards login, logout
 * and verification changes to onDataChanged. The publish button opens PublishMeetingActivity only
 * for accounts that pass the check in onPublish.
 */
package com.dortavio.prinerix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class MeetingFragment extends BaseFragment implements LogicUserState.IUserStateListener {
    @BindView(R.id.btn_publish)
    public Button mPublishBtn;
    @BindView(R.id.tab_common)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_list)
    public ViewPager mViewPager;

    public View rootView;
    public Unbinder unbinder;

    public FragmentManager mFragmentManager;
    public List<Fragment> fragments;
    public MeetingListFragment latestFragment;
    public MeetingListFragment nearestFragment;

    @Override
    public void onLogin(Account account) {
        onDataChanged();
    }

    @Override
    public void onLogout(Account account) {
        onDataChanged();
    }

    @Override
    public void onFirstShow() {
        initView();
    }

    public void initView() {
        mFragmentManager = getChildFragmentManager();
        // Title order must match the order in which fragments are added below: the first title
        // labels latestFragment and the second labels nearestFragment.
        String[] mTitles = {
                getString(R.string.str_latest_publish),
                getString(R.string.str_nearest_publish),
        };

        // Existing list fragments are reused if initView runs again, but a new fragment list and a
        // new adapter are still built each time.
        if (latestFragment == null) {
            latestFragment = new MeetingListFragment();
        }

        if (nearestFragment == null) {
            nearestFragment = new MeetingListFragment();
        }

        // Each list gets its own page value through setPage: 2 for the first tab and 1 for the
        // second.
        latestFragment.setPage(2, false);
        nearestFragment.setPage(1, false);

        fragments = new ArrayList<>();
        fragments.add(latestFragment);
        fragments.add(nearestFragment);

        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(mFragmentManager, fragments, mTitles);
        mViewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both list fragments alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTextSelectColor(getResources().getColor(R.color.colorBlack));
        mTabLayout.setTextUnselectColor(getResources().getColor(R.color.grayText));
        // A zero indicator height hides the indicator, and equal selected and unselected text
        // sizes leave colour as the only mark of the chosen tab.
        mTabLayout.setIndicatorHeight(0);
        mTabLayout.setTextBold(0);
        mTabLayout.setTextsize(14);
        mTabLayout.setTextSelectSize(14);
        mTabLayout.setTabPadding(10);
        mViewPager.setCurrentItem(0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_meeting, null);
        // The unbinder is kept for onDestroy; calling unbind a second time throws
        // IllegalStateException.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with removeListener in onDestroy so that the singleton stops calling this
        // fragment once it is destroyed.
        LogicUserState.getInstance().addListener(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicUserState.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {

        }
    }

    @OnClick(R.id.btn_publish)
    public void onPublish(View view) {
        // A fast repeated tap is ignored, so it cannot start a second publish activity.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Account account = BTAccount.getInstance().getAccount();
        // With no logged-in account the tap does nothing, not even the verification prompt.
        if (account == null) {
            return;
        }

        // Only verified accounts or owner type 2 may publish; others get the verification prompt
        if (account.getRealauth() == 1 || account.getOwner_type() == 2) {
            startActivity(new Intent(getActivity(), PublishMeetingActivity.class));
        } else {
            LogicRongIM.getInstance().showAuthPrompt(view);
        }
    }

    @Override
    public void onVerifiedChanged(boolean isOnline) {
        onDataChanged();
    }

    public void onDataChanged() {
    }
}
