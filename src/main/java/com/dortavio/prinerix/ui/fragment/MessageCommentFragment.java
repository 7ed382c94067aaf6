/*
 * Lists messages from a RongIM SYSTEM conversation whose target id is targetId, read in pages of
 * pageCount. refreshMessages resets startIndex to 0 and loads with the load callback, and
 * dispatchLazyLoad loads from the current startIndex with the page callback. loadRemoteHistory
 * calls getRemoteHistoryMessages with oldestMessageId and pageCount. In this class startIndex and
 * oldestMessageId change only through refreshMessages and the static setters. A "refreshMessages"
 * push message reloads from the start.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortavio.prinerix.ui.adapter.MessageAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.MessageCommentClickListener;
import app.ui.listener3.MessageCommentLoadCallback;
import app.ui.listener3.MessageCommentLoadMoreListener;
import app.ui.listener3.MessageCommentPageCallback;
import app.ui.listener3.MessageCommentRefreshListener;
import app.ui.listener3.MessageCommentSuccessCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageCommentFragment extends BaseFragment implements LogicPush.IPushListener {

    public Unbinder unbinder;
    public View rootView;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mMessageRv;
    public XLoadingView loadingView;

    public List<Message> messages;
    public MessageAdapter adapter;
    /**
     * Passed as the position argument of getRemoteHistoryMessages; it changes only through
     * setOldestMessageId.
     */
    public long oldestMessageId = 0;
    /**
     * Start position for getHistoryMessages; refreshMessages sets it to 0, and otherwise it
     * changes only through setStartIndex.
     */
    public int startIndex = 0;
    public int pageCount = 20;

    /**
     * Conversation target used by every history request; setTargetId replaces it before the next
     * load.
     */
    public String targetId = "1003";

    public static List<Message> getMessages(MessageCommentFragment fragment) {
        return fragment.messages;
    }

    public static int getPageCount(MessageCommentFragment fragment) {
        return fragment.pageCount;
    }

    public static MessageAdapter getAdapter(MessageCommentFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Returns the stored value so the call can sit inside an expression; setOldestMessageId does
     * the same.
     */
    public static int setStartIndex(MessageCommentFragment fragment, int startIndex) {
        fragment.startIndex = startIndex;
        return startIndex;
    }

    public static long setOldestMessageId(MessageCommentFragment fragment, long oldestMessageId) {
        fragment.oldestMessageId = oldestMessageId;
        return oldestMessageId;
    }

    @Override
    public void lazyLoad() {
        loadingView.showLoading();
        refreshMessages();
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Unlike refreshMessages, this keeps startIndex as is, so it reads from wherever the last
     * setStartIndex call left it.
     */
    public void dispatchLazyLoad() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, startIndex, pageCount, new MessageCommentPageCallback(this));
    }

    public void initView() {
        loadingView = (XLoadingView) rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new MessageCommentClickListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mMessageRv.setLayoutManager(layoutManager);
        mMessageRv.setItemAnimator(new DefaultItemAnimator());
        mMessageRv.setFocusableInTouchMode(false);
        if (adapter == null) {
            adapter = new MessageAdapter(getActivity());
        }
        mMessageRv.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new MessageCommentRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new MessageCommentLoadMoreListener(this));
    }

    /**
     * No list is created here, unlike the two local-history loads, and startIndex is not used.
     */
    public void loadRemoteHistory() {
        RongIM.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, oldestMessageId, pageCount, new MessageCommentSuccessCallback(this));
    }

    /**
     * Resetting startIndex to 0 makes this read the first page of 20 from local history.
     */
    public void refreshMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        startIndex = 0;
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, startIndex, pageCount, new MessageCommentLoadCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_system, null);
        unbinder = ButterKnife.bind(this, rootView);
        LogicPush.getInstance().addListener(this);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicPush.getInstance().removeListener(this);
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) return;
    }

    /**
     * Only the exact text "refreshMessages" triggers a reload; any other message is ignored.
     */
    @Override
    public void onMessage(String message) {
        if (TextUtils.equals(message, "refreshMessages")) {
            refreshMessages();
        }
    }

    /**
     * Empty: selecting this page triggers no action.
     */
    public void onPageSelected() {}
}
