/*
 * Shows the system-type conversation messages that the RongIM client holds for one target id, in a
 * refreshable list. onCreateView inflates the layout, binds the two annotated views, registers for
 * push events and calls initView, which wires the loading view, the RecyclerView and the refresh
 * layout's listeners. Every query uses targetId and pageSize. reloadMessages and dispatchLazyLoad
 * read local history at historyOffset, and loadRemoteMessages reads server history bounded by
 * lastMessageTime; each hands its result to a callback object built around this fragment. The
 * paging state lives in this fragment and can also be read and written through the static helpers.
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

import com.dortavio.prinerix.ui.adapter.MessageSystemAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.SystemMessageResultCallback;
import app.ui.listener3.MessageSystemLoadCallback;
import app.ui.listener3.MessageSystemRefreshCallback;
import app.ui.listener3.MessageSystemRetryClickListener;
import app.ui.listener3.MessageSystemRefreshListener;
import app.ui.listener3.SystemLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息-系统消息
 */
public class MessageSystemFragment extends BaseFragment implements LogicPush.IPushListener{
    /**
     * Set by ButterKnife.bind in onCreateView; calling unbind in onDestroy nulls the bound view
     * fields.
     */
    public Unbinder unbinder;
    public View rootView; //缓存Fragment view
    /**
     * Looked up by id in initView instead of being bound, so it stays null until initView has run.
     */
    public XLoadingView loadingView;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mMessageRv;

    public MessageSystemAdapter adapter;
    /**
     * Created on first use by dispatchLazyLoad or reloadMessages; reloadMessages never clears it,
     * so existing entries remain when a reload starts.
     */
    public List<Message> messages; //系统消息
    /**
     * Time bound sent with the remote history query; starts at 0 and is updated through
     * setLastMessageTime.
     */
    public long lastMessageTime = 0;
    /**
     * Offset sent with local history queries; reloadMessages resets it to 0, while
     * dispatchLazyLoad uses whatever value was last stored.
     */
    public int historyOffset = 0;
    /**
     * Number of messages requested by each query, local or remote.
     */
    public int pageSize = 20;
    /**
     * Conversation target for every query; a value set by setTargetId applies from the next query
     * on.
     */
    public String targetId = "1004"; //默认系统消息

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void lazyLoad() {
        // loadingView is assigned in initView, so this needs onCreateView to have run first or it
        // throws NullPointerException.
        loadingView.showLoading();
        reloadMessages(); //初始先查本地消息，有则显示
    }

    public void dispatchLazyLoad() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Unlike reloadMessages, this keeps the current historyOffset, so after setHistoryOffset
        // stores, for example, 20 the request starts at 20 rather than 0.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, historyOffset, pageSize, new MessageSystemLoadCallback(this));
    }

    public void initView() {
        // initView uses rootView and the views bound in onCreateView, so it must run after
        // inflation and ButterKnife.bind.
        loadingView = rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new MessageSystemRetryClickListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mMessageRv.setLayoutManager(manager);
        mMessageRv.setItemAnimator(new DefaultItemAnimator());
        mMessageRv.setFocusableInTouchMode(false);

        // The adapter survives view recreation: a second initView call reuses the existing
        // instance and its data.
        if (adapter == null) {
            adapter = new MessageSystemAdapter(getActivity());
        }

        mMessageRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new MessageSystemRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new SystemLoadMoreListener(this));
    }

    /**
     * 加载往前的历史聊天记录
     */
    public void loadRemoteMessages() {
        // Fetches up to pageSize messages from the server, using lastMessageTime as the time
        // bound.
        RongIM.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, lastMessageTime, pageSize, new MessageSystemRefreshCallback(this));
    }

    /**
     * 加载本地历史查询记录
     */
    public void reloadMessages() {
        if (messages == null) {
            messages = new ArrayList<>();
        }
        historyOffset = 0;
        // Always starts at offset 0, and hands its result to a different callback type than
        // dispatchLazyLoad does.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, targetId, historyOffset, pageSize, new SystemMessageResultCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_system, null);
        // Must come before initView, which reads mRefreshLayout and mMessageRv assigned by this
        // bind step.
        unbinder = ButterKnife.bind(this, rootView);

        LogicPush.getInstance().addListener(this); //监听推送
        initView();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops push events from reaching this fragment; the unbind that follows throws
        // IllegalStateException if it was already called.
        LogicPush.getInstance().removeListener(this); //注销监听
        unbinder.unbind();
    }

    public void onEmptyAction() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) {
        }
    }

    //该类名下的静态方法  显示某些变量
    public static List<Message> getMessages(MessageSystemFragment fragment){
        // These static helpers read or write the given fragment's fields directly; each setter
        // returns the value it stored.
        return fragment.messages;
    }

    //该类名下的静态方法  显示某些变量
    public static int getPageSize(MessageSystemFragment fragment){
        return fragment.pageSize;
    }

    //该类名下的静态方法  显示某些变量
    public static MessageSystemAdapter getAdapter(MessageSystemFragment fragment){
        return fragment.adapter;
    }

    //外部类修改
    public static int setHistoryOffset(MessageSystemFragment fragment,int historyOffset){
        // Stores the offset that the next dispatchLazyLoad reads; a later reloadMessages
        // overwrites it with 0.
        fragment.historyOffset = historyOffset;
        return historyOffset;
    }
    //外部类修改
    public static long setLastMessageTime(MessageSystemFragment fragment,long time){
        fragment.lastMessageTime = time;
        return time;
    }

    /// ---------------- 系统消息推送监听 ---------------------------------

    /**
     * 系统推送回调
     */
    @Override
    public void onMessage(String message) {
        // TextUtils.equals accepts null, so a null payload just fails the match; any text other
        // than refreshMessages is ignored.
        if (TextUtils.equals(message, "refreshMessages")){
            //收到系统推送，刷新列表
            reloadMessages();
            return;
        }
    }
}
