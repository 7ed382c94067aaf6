/*
 * Lists the user's own props in a three-column grid, loaded through BTAccount.fetchPropMines and
 * refreshed or paged with pull gestures. onCreate inflates the layout, binds the annotated views
 * and runs initView, which wires the listeners, shows the loading view and starts the first fetch.
 * The list and adapter are kept on the activity, and each listener class receives the activity.
 * Tapping use on an item first asks for confirmation in a centred prompt, whose confirm button
 * hands that item to PropUseClickListener.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.adapter.PropMineAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.PropsMineResponse;
import app.ui.listener.PropsMineReloadListener;
import app.ui.listener.PropsMineCloseListener;
import app.ui.listener.PropsMineRefreshListener;
import app.ui.listener.PropsMineLoadMoreListener;
import app.ui.listener.PropUseClickListener;
import app.ui.listener.PropsDismissListener;

import java.util.ArrayList;
import java.util.List;

public class PropsMineActivity extends SwipeBaseActivity implements PropMineAdapter.IPropMineListener  {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    public RecyclerView mPropRv;

    /**
     * Looked up by id in initView rather than bound, so it stays null until then.
     */
    public XLoadingView     loadingView;
    public List<PropMine>   props;
    public PropMineAdapter adapter;

    // Accessors used by the listener classes
    public static List<PropMine> getProps(PropsMineActivity activity) {
        return activity.props;
    }

    public static PropMineAdapter getAdapter(PropsMineActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initView() {
        super.initView();

        loadingView = findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new PropsMineReloadListener(this));
        mBackIv.setOnClickListener(new PropsMineCloseListener(this));
        mPropRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPropRv.setItemAnimator(new DefaultItemAnimator());
        mPropRv.setFocusableInTouchMode(false);
        // The adapter is built once; a repeated initView reattaches the same instance.
        if (adapter == null){
            adapter = new PropMineAdapter(this,this);
        }
        mPropRv.setAdapter(adapter);

        mRefreshLayout.setOnRefreshListener(new PropsMineRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new PropsMineLoadMoreListener(this));

        loadingView.showLoading();
        loadProps();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_props_mine);
        // Must come before initView, which uses the bound fields directly and would throw on
        // nulls.
        ButterKnife.bind(this);
        initView();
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
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadProps() {
        // Created lazily and kept for the activity's life; unlike fetchProps, no page argument is
        // passed here, and the response handler receives the activity.
        if (props == null) {
            props = new ArrayList<>();
        }
        BTAccount.getInstance().fetchPropMines(new PropsMineResponse(PropsMineActivity.this));
    }

    @Override
    public void onUseClick(PropMine mine) {
        PromptWindow dialog = new PromptWindow(this);
        dialog.showTitle(getString(R.string.str_tips));
        dialog.showContent(getString(R.string.str_use_vip_card_confirm));
        dialog.centerContent();
        dialog.showOkButton(getString(R.string.str_confirm));
        dialog.showCancelButton(getString(R.string.str_cancel));
        // Anchored through mBackIv, so the back image must already be bound and attached to a
        // window; the button listeners are set after the prompt is shown.
        dialog.showAtLocation(mBackIv, Gravity.CENTER, 0, 0);
        // Confirm hands the prompt and the chosen item to PropUseClickListener, while cancel gets
        // only the activity and the prompt.
        dialog.getOkButton().setOnClickListener(new PropUseClickListener(this,dialog,mine));
        dialog.getCancelButton().setOnClickListener(new PropsDismissListener(this,dialog));
    }

    @Override
    public void onItemClick(PropMine mine) {

    }

}
