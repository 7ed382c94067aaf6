package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.fragment.MessageCommentFragment;
import com.dortavio.prinerix.ui.fragment.MessageSystemFragment;
import com.dortavio.prinerix.ui.fragment.MessageTouchFragment;
import com.dortavio.prinerix.ui.fragment.MessageVisitFragment;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.MessageClearUnreadCallback;
import app.ui.listener.MessageCloseListener;
import app.ui.listener.MessagePageChangeListener;
import app.ui.listener.MessageReadCallback;
import app.ui.listener.MessageTabSelectListener;
import app.ui.listener.MessageUnreadObserver;
import app.ui.listener.UnreadCountCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 消息中心. One page per system sender: touches (1001), comments and interactions (1003) and
 * system notices (1004), each tab with its unread badge, plus the visitors page. A deep link
 * (rong://<pkg>/messagelist/system?targetId=...) opens on the page of that sender.
 */
public class MessageActivity extends BaseActivity {

    /**
     * System sender of each page, in tab order; null for a page that is not a Rong conversation.
     */
    public static final String[] TARGET_IDS = {"1001", "1003", "1004", null};

    public ImageView mBackIv;
    public SlidingTabLayout mTabLayout;
    public ViewPager mViewPager;

    public List<Fragment> mFragments;
    public MessageUnreadObserver unreadObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView2();

        unreadObserver = new MessageUnreadObserver(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.SYSTEM);

        // Senders without a page of their own are marked read once the centre is open.
        RongIM.getInstance().getConversationList(new MessageClearUnreadCallback(this), Conversation.ConversationType.SYSTEM);

        showPageOf(getIntent().getData());
        refreshAllUnreadCounts();
    }

    @Override
    public void initView2() {
        super.initView2();
        mBackIv = (ImageView) findViewById(R.id.iv_back);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        mBackIv.setOnClickListener(new MessageCloseListener(this));

        MessageTouchFragment touchFragment = new MessageTouchFragment();
        touchFragment.setTargetId(TARGET_IDS[0]);
        MessageCommentFragment commentFragment = new MessageCommentFragment();
        commentFragment.setTargetId(TARGET_IDS[1]);
        MessageSystemFragment systemFragment = new MessageSystemFragment();
        systemFragment.setTargetId(TARGET_IDS[2]);

        mFragments = new ArrayList<>();
        mFragments.add(touchFragment);
        mFragments.add(commentFragment);
        mFragments.add(systemFragment);
        mFragments.add(new MessageVisitFragment());

        String[] titles = new String[]{
                getString(R.string.str_message_touch),
                getString(R.string.str_message_interactive),
                getString(R.string.str_message_system),
                getString(R.string.str_message_visitor)};

        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setOnTabSelectListener(new MessageTabSelectListener(this));
        mViewPager.addOnPageChangeListener(new MessagePageChangeListener(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPageOf(intent.getData());
    }

    @Override
    public void onDestroy() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        super.onDestroy();
    }

    /**
     * Shows the page of the deep link's targetId; other links leave the current page.
     */
    private void showPageOf(Uri uri) {
        if (uri == null) {
            return;
        }
        String targetId = uri.getQueryParameter("targetId");
        for (int i = 0; i < TARGET_IDS.length; i++) {
            if (TARGET_IDS[i] != null && TextUtils.equals(TARGET_IDS[i], targetId)) {
                mViewPager.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * Asks Rong for the unread count of every page; UnreadCountCallback shows each badge.
     */
    public void refreshAllUnreadCounts() {
        for (int i = 0; i < TARGET_IDS.length; i++) {
            if (TARGET_IDS[i] != null) {
                RongIM.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, TARGET_IDS[i], new UnreadCountCallback(this, i));
            }
        }
    }

    /**
     * Marks the page's conversation read; MessageReadCallback then hides its badge.
     */
    public void clearUnreadStatus(int tabIndex) {
        if (tabIndex < 0 || tabIndex >= TARGET_IDS.length || TARGET_IDS[tabIndex] == null) {
            return;
        }
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, TARGET_IDS[tabIndex], new MessageReadCallback(this, tabIndex));
    }
}
