package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.SCPostChatBackClickListener;
import app.ui.listener.SCPostChatClearCallback;
import app.ui.listener.SCPostChatLoadMoreListener;
import app.ui.listener.SCPostChatLoadResponse;
import app.ui.listener.SCPostChatRefreshListener;
import app.ui.listener.SCPostChatSendClickListener;
import app.ui.listener.SCPostChatUnreadObserver;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists post chats and refetches them when the "refreshPostChats" event arrives.
 */
public class SCPostChatActivity extends SwipeBaseActivity implements LogicRadar.IRadarListener {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mPostChatRv;

    public XLoadingView loadingView;
    public List<PostChat> chatList;
    public SCPostChatAdapter chatAdapter;

    public int pageIndex = 0;
    public int pageSize = 30;
    public static long lastClickTime;
    public SCPostChatUnreadObserver unreadObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_post_chat);
        ButterKnife.bind(this);
        // Paired with removeListener in onDestroy so the radar keeps no reference to a destroyed
        // activity.
        LogicRadar.getInstance().addListener(this);
        XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
        XStatusBar.setDarkMode(this);
        // Watches unread counts for DISCUSSION conversations only.
        unreadObserver = new SCPostChatUnreadObserver(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.DISCUSSION);
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void setupViews() {
        super.setupViews();

        loadingView = (XLoadingView) this.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new SCPostChatSendClickListener(this));
        mBackIv.setOnClickListener(new SCPostChatBackClickListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPostChatRv.setLayoutManager(layoutManager);
        mPostChatRv.setItemAnimator(new DefaultItemAnimator());
        mPostChatRv.setFocusableInTouchMode(false);
        if (chatAdapter == null) {
            chatAdapter = new SCPostChatAdapter(this);
        }
        mPostChatRv.setAdapter(chatAdapter);
        mRefreshLayout.setOnRefreshListener(new SCPostChatRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new SCPostChatLoadMoreListener(this));

        // Loading is shown before the first fetch starts.
        loadingView.showLoading();
        refreshChats();
    }

    public boolean containsChat(String chatId) {
        // A null or empty list never contains a chat.
        if (chatList == null || chatList.size() == 0) {
            return false;
        }
        for (PostChat postChat : chatList) {
            // TextUtils.equals treats two nulls as equal, so a null chatId matches a chat whose id
            // is null.
            if (TextUtils.equals(postChat.getChat_id(), chatId)) {
                return true;
            }
        }
        return false;
    }

    public void loadConversations() {
        RongIM.getInstance().getConversationList(new SCPostChatClearCallback(this), Conversation.ConversationType.DISCUSSION);
    }

    /**
     * Keeps the existing list and resets pageIndex to 0; fetchChats itself takes no page or size.
     */
    public void refreshChats() {
        if (chatList == null) {
            chatList = new ArrayList<>();
        }
        pageIndex = 0;
        BTSweet.getInstance().fetchChats(new SCPostChatLoadResponse(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener and the observer added in onCreate.
        LogicRadar.getInstance().removeListener(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
    }

    @Override
    public void onEvent(String event) {
        // Other events are ignored.
        if (TextUtils.equals(event, "refreshPostChats")) {
            // Drops a refresh that comes within 300 ms of the previous event.
            if (isFastClick()) {
                return;
            }
            refreshChats();
        }
    }

    // 距上次调用不超过300毫秒时返回true
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFast = time - lastClickTime <= 300;
        lastClickTime = time;
        return isFast;
    }

    public static SCPostChatAdapter getChatAdapter(SCPostChatActivity activity) {
        return activity.chatAdapter;
    }

    public static List getChatList(SCPostChatActivity activity) {
        return activity.chatList;
    }

}
