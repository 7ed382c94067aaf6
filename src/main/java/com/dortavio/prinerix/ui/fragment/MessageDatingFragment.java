/*
 * Shows a pageable, pull-to-refresh list of system-conversation messages fetched through the
 * RongIM client. onCreateView binds the views, registers with the push listener singleton and
 * wires up the list. reloadData or a refreshMessages push calls refreshMessages, which resets
 * offset and reads the first page of history. loadMore reads from the current offset, and
 * loadRemoteHistory requests remote history from lastMessageTime. Callback and listener objects
 * holding this fragment get the results and use the static accessors and setters to update its
 * list, offset and time.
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

import com.dortavio.prinerix.ui.adapter.MessageDatingAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.client.ui.fragment.callback.LoadMoreMessagesCallback;
import app.client.ui.fragment.callback.MessageLoadMoreListener;
import app.client.ui.fragment.callback.MessageRefreshListener;
import app.client.ui.fragment.callback.MessageRetryClickListener;
import app.client.ui.fragment.callback.RefreshMessagesCallback;
import app.client.ui.fragment.callback.RemoteHistoryCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageDatingFragment extends BaseFragment
        implements LogicPush.IPushListener {
    //--------------------布局控件---------------------
    @BindView(R.id.rv_list)
    public RecyclerView mMessageRv;

    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    //-------------------数据---------------------------
    public String targetId = "1002";
    public List<Message> messages;
    public MessageDatingAdapter adapter;
    /**
     * Time passed to the remote history request; it starts at 0 and changes only through
     * setLastMessageTime.
     */
    public long lastMessageTime = 0;
    /**
     * Passed to local history requests; refreshMessages sets it to 0 and setOffset lets other
     * classes move it.
     */
    public int offset = 0;
    /**
     * Maximum number of messages asked for in one request, local or remote.
     */
    public int pageSize = 20;

    public XLoadingView loadingView;
    public Unbinder unbinder;
    public View rootView;  // init后，view是渲染了的了的根视图

    /**
     * These static accessors let the callback and listener objects, which are given only this
     * fragment, reach its list, page size and adapter.
     */
    public static List<Message> getMessages(MessageDatingFragment fragment) {
        return fragment.messages;
    }

    public static int getPageSize(MessageDatingFragment fragment) {
        return fragment.pageSize;
    }

    public static MessageDatingAdapter getAdapter(MessageDatingFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void reloadData() {
        loadingView.showLoading();
        refreshMessages();
    }

    /**
     * Makes sure the list exists, then reads history from the current offset without changing
     * offset.
     */
    public void loadMore() {
        if (null == messages) {
            messages = new ArrayList<Message>();
        }

        RongIM.getInstance().getHistoryMessages(
                Conversation.ConversationType.SYSTEM,
                targetId,
                offset,
                pageSize,
                new LoadMoreMessagesCallback(this)
        );
    }

    /**
     * Uses lastMessageTime instead of offset as its starting point, and unlike the other requests
     * does not create the list.
     */
    public void loadRemoteHistory() {
        RongIM.getInstance().getRemoteHistoryMessages(
                Conversation.ConversationType.SYSTEM,
                targetId,
                lastMessageTime,
                pageSize,
                new RemoteHistoryCallback(this)
        );
    }

    public void refreshMessages() {
        if (null == messages) {
            messages = new ArrayList<Message>();
        }
        // Resetting offset before the call makes each refresh read from the start. For example,
        // after setOffset(fragment, 40) a refresh still sends 0 with page size 20.
        offset = 0;

        // 获取会话的历史消息记录
        RongIM.getInstance().getHistoryMessages(
                Conversation.ConversationType.SYSTEM,
                targetId,
                offset,
                pageSize,
                new RefreshMessagesCallback(this));
    }

    public void initView() {
        loadingView = (XLoadingView) rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new MessageRetryClickListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mMessageRv.setLayoutManager(linearLayoutManager);
        mMessageRv.setItemAnimator(new DefaultItemAnimator());
        mMessageRv.setFocusableInTouchMode(false);

        // The adapter is created only once and reused if the view is built again.
        if (null == adapter) {
            adapter = new MessageDatingAdapter(getActivity());
        }
        mMessageRv.setAdapter(adapter);

        mRefreshLayout.setOnLoadMoreListener(new MessageLoadMoreListener(this));
        mRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and bound before initView, because initView uses the bound
        // list and refresh views.
        rootView = inflater.inflate(R.layout.fragment_message_system, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Matched by the removal in onDestroy, so the push singleton stops holding this fragment.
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

        if (!isPrepared) {
            return;
        }
    }

    /**
     * Stores the offset and returns the same value, so a caller can set and use it in one
     * expression.
     */
    public static int setOffset(MessageDatingFragment fragment, int offset) {
        fragment.offset = offset;
        return offset;
    }

    @Override
    public void onMessage(String name) {
        // TextUtils.equals also accepts null. Only the exact name refreshMessages triggers a
        // reload; any other name is ignored.
        if (TextUtils.equals(name, "refreshMessages")) {
            refreshMessages();
        }
    }

    //---------------执行其它操作--------------------------
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Stores the time for the next remote history request and returns it unchanged.
     */
    public static long setLastMessageTime(MessageDatingFragment fragment, long lastMessageTime) {
        fragment.lastMessageTime = lastMessageTime;
        return lastMessageTime;
    }

    public void onDataRefresh() {

    }
}
