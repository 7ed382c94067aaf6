/*
 * Lists answers in a vertical RecyclerView inside a pull-to-refresh layout, fetched from BTSweet
 * in pages of 30. refreshAnswers restarts at page 0 and replies to SCAnswersResponse2, while
 * loadMore requests the current page and replies to SCAnswersResponse. The static accessors expose
 * the list, the page size, the adapter and the page counter. On creation the activity also clears
 * the unread status of a RongIM system conversation.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.SCAnswer;
import com.dortavio.prinerix.ui.adapter.SCAnswerAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.SCAnswersResponse;
import app.ui.listener.SCAnswersRetryClick;
import app.ui.listener.SCAnswersCloseClick;
import app.ui.listener.SCAnswersRefreshListener;
import app.ui.listener.SCAnswersLoadMoreListener;
import app.ui.listener.SCAnswersImCallback;
import app.ui.listener.SCAnswersResponse2;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class SCAnswersActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mUserRv;

    public XLoadingView loadingView;
    public List<SCAnswer> answerList;
    public SCAnswerAdapter answerAdapter;

    public int page = 0;
    public int pageSize = 30;

    // Accessors used by the callback classes
    public static List getAnswerList(SCAnswersActivity activity) {
        return activity.answerList;
    }

    public static int getPageSize(SCAnswersActivity activity) {
        return activity.pageSize;
    }

    // Returns the current page and moves on to the next one
    public static int advancePage(SCAnswersActivity activity) {
        // Post-increment: with page at 0 after a refresh, the call returns 0 and leaves page at 1,
        // so the next loadMore requests page 1.
        return activity.page++;
    }

    public static SCAnswerAdapter getAnswerAdapter(SCAnswersActivity activity) {
        return activity.answerAdapter;
    }

    @Override
    public void initView() {
        super.initView();
        loadingView = findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new SCAnswersRetryClick(this));
        mBackIv.setOnClickListener(new SCAnswersCloseClick(this));

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);
        recyclerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mUserRv.setLayoutManager(recyclerLayoutManager);
        mUserRv.setItemAnimator(new DefaultItemAnimator());
        mUserRv.setFocusableInTouchMode(false);

        // Created only once, so calling initView again keeps the same adapter instance.
        if (null == answerAdapter) {
            answerAdapter = new SCAnswerAdapter(this);
        }
        mUserRv.setAdapter(answerAdapter);

        // Pull-down refresh and pull-up load-more each get their own listener object, built with
        // this activity.
        mRefreshLayout.setOnRefreshListener(new SCAnswersRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new SCAnswersLoadMoreListener(this));

        loadingView.showLoading();
        refreshAnswers();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answers);
        // Layout, then bind, then initView: initView uses mBackIv, mUserRv and mRefreshLayout,
        // which stay null until bind runs.
        ButterKnife.bind(this);
        initView();
        // Clears the unread status of the SYSTEM conversation with target id "3001" and reports
        // the outcome to SCAnswersImCallback; this runs after initView has already started the
        // first fetch.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "3001", new SCAnswersImCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void loadMore() {
        // answerList is created by whichever fetch runs first and is kept afterwards, so both
        // paths use the same list.
        if (null == answerList) {
            answerList = new ArrayList<>();
        }
        // Reads page without changing it; advancePage increments it and refreshAnswers resets it
        // to 0.
        BTSweet.getInstance().fetchAnswerList(page, pageSize, new SCAnswersResponse(this));
    }

    public void refreshAnswers() {
        if (null == answerList) {
            answerList = new ArrayList<>();
        }
        page = 0;
        BTSweet.getInstance().fetchAnswerList(page, pageSize, new SCAnswersResponse2(this));
    }

}
