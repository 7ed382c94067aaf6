package com.dortavio.prinerix;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dortavio.prinerix.ui.activity.BaseActivity;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.ChatFragment;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.ui.fragment.HomeFragment;
import com.dortavio.prinerix.ui.fragment.MatchFragment;
import com.dortavio.prinerix.ui.fragment.MeetingFragment;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.ui.fragment.SearchFragment;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.view.NoScrollViewPager;
import com.dortavio.prinerix.uilogic.LogicJump;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the tab pages under a bottom bar. Page numbers are the "main_page" extra that the
 * splash, login results and push taps send: 0 home (short videos, message centre entry),
 * 1 radar (anonymous chats), 2 paomian (bottles, the image button in the middle), 3 chat list,
 * 4 me. The main pages that no route numbers follow them: 5 dynamics (moments), 6 discover
 * cards, 7 search (square and filter), 8 random match, 9 meetings. "userme" asks for the launch animation.
 */
public class MainActivity extends BaseActivity implements LogicJump.IJumpListener {

    public static final int PAGE_HOME = 0;
    public static final int PAGE_RADAR = 1;
    public static final int PAGE_PAOMIAN = 2;
    public static final int PAGE_CHAT = 3;
    public static final int PAGE_ME = 4;
    public static final int PAGE_DYNAMIC = 5;
    public static final int PAGE_DISCOVER = 6;
    public static final int PAGE_SEARCH = 7;
    public static final int PAGE_MATCH = 8;
    public static final int PAGE_MEETING = 9;

    public RelativeLayout mRootRl;
    public NoScrollViewPager mViewPager;
    public ImageButton mPaomianBtn;
    public TextView[] mTabTvs;

    public List<Fragment> fragments = new ArrayList<>();
    public PaomianFragment paomianFragment;
    public MatchFragment matchFragment;
    public int currentPage = PAGE_HOME;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mRootRl = findViewById(R.id.rl_main_root);
        mViewPager = findViewById(R.id.vp_main);
        mPaomianBtn = findViewById(R.id.ib_tab_paomian);
        mTabTvs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_radar), null,
                findViewById(R.id.tv_tab_chat), findViewById(R.id.tv_tab_me), findViewById(R.id.tv_tab_dynamic),
                findViewById(R.id.tv_tab_discover), findViewById(R.id.tv_tab_search), findViewById(R.id.tv_tab_match),
                findViewById(R.id.tv_tab_meeting)};

        paomianFragment = new PaomianFragment();
        fragments.add(new HomeFragment());
        fragments.add(new RadarFragment());
        fragments.add(paomianFragment);
        fragments.add(new ChatFragment());
        UserFragment userFragment = new UserFragment();
        fragments.add(userFragment);
        matchFragment = new MatchFragment();
        fragments.add(new DynamicFragment());
        fragments.add(new DiscoverFragment());
        fragments.add(new SearchFragment());
        fragments.add(matchFragment);
        fragments.add(new MeetingFragment());

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Every page stays alive, so switching tabs keeps each page's state and listeners.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                refreshTabs();
            }
        });

        for (int i = 0; i < mTabTvs.length; i++) {
            if (mTabTvs[i] != null) {
                final int page = i;
                mTabTvs[i].setOnClickListener(v -> selectPage(page));
            }
        }
        mPaomianBtn.setOnTouchListener(this::onPaomianTouch);

        LogicJump.getInstance().addListener(this);
        // The "me" page holds the IM connection and the label lists that other screens read: it
        // loads at start, not only once it is shown.
        userFragment.lazyLoad();

        Intent intent = getIntent();
        selectPage(intent.getIntExtra("main_page", PAGE_HOME));
        refreshTabs();
        if (intent.getBooleanExtra("userme", false)) {
            mRootRl.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("main_page")) {
            selectPage(intent.getIntExtra("main_page", currentPage));
        }
    }

    @Override
    public void onDestroy() {
        LogicJump.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The bottle and match pages handle back themselves: they leave their chat or matching state,
        // or ask for a second press.
        if (currentPage == PAGE_PAOMIAN && paomianFragment != null && paomianFragment.isAdded()) {
            paomianFragment.onBackPressed();
            return;
        }
        if (currentPage == PAGE_MATCH && matchFragment.isAdded()) {
            matchFragment.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    public void selectPage(int page) {
        if (page < 0 || page >= fragments.size()) {
            page = PAGE_HOME;
        }
        currentPage = page;
        mViewPager.setCurrentItem(page, false);
        refreshTabs();
    }

    public void startPaomian() {
        selectPage(PAGE_PAOMIAN);
    }

    public RelativeLayout getRootView() {
        return mRootRl;
    }

    public ImageButton getPaomianBtn() {
        return mPaomianBtn;
    }

    /**
     * On another page the button opens the bottle page. On the bottle page it is the record
     * button: in match state a tap switches to chat state, in chat state holding it records.
     */
    public boolean onPaomianTouch(View v, MotionEvent event) {
        if (currentPage != PAGE_PAOMIAN) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                startPaomian();
            }
            return true;
        }
        if (paomianFragment.getState() == PaomianFragment.STATE_CHAT) {
            paomianFragment.onTouch(v, event);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            paomianFragment.onChatButtonClick(v);
        }
        return true;
    }

    public void refreshTabs() {
        for (int i = 0; i < mTabTvs.length; i++) {
            if (mTabTvs[i] != null) {
                mTabTvs[i].setSelected(i == currentPage);
                mTabTvs[i].setTextColor(i == currentPage ? getResources().getColor(R.color.colorPrimary) : Color.GRAY);
            }
        }
    }

    /**
     * A jump request names the page to show.
     */
    @Override
    public void onJump(int jumpStyle, String userID) {
        if (jumpStyle >= 0 && jumpStyle < fragments.size()) {
            selectPage(jumpStyle);
        }
    }
}
