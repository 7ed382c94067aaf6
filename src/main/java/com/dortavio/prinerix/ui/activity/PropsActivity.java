/*
 * Shows a three-column grid of props that can be bought, loaded through BTAccount and refreshed or
 * paged with pull gestures. onCreate inflates the layout, binds the annotated views, then runs
 * initView, which wires the listeners, shows the loading view and starts the first fetch. The list
 * and adapter live on the activity, and each listener class receives the activity itself. Picking
 * a prop opens a purchase dialog over a dimmed window, and a separate text opens the user's own
 * props.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.ui.adapter.PropAdapter;
import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener.PropsListResponse;
import app.ui.listener.PropsRetryClick;
import app.ui.listener.PropsCloseClick;
import app.ui.listener.PropsRefreshListener;
import app.ui.listener.PropsRefreshLoadMoreListener;
import app.ui.listener.PropsBuyDismissListener;

import java.util.ArrayList;
import java.util.List;

public class PropsActivity extends SwipeBaseActivity implements PropAdapter.IPropListener  {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.rv_list)
    public RecyclerView mPropRv;
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;

    /**
     * Found by id in initView rather than bound, so it is null until initView runs.
     */
    public XLoadingView   loadingView;
    public List<Prop>     props;
    public PropAdapter adapter;

    // Accessors used by the listener classes
    public static List<Prop> getProps(PropsActivity activity) {
        return activity.props;
    }

    public static PropAdapter getAdapter(PropsActivity activity) {
        return activity.adapter;
    }

    @Override
    public void initView() {
        super.initView();
        loadingView = findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new PropsRetryClick(this));

        mBackIv.setOnClickListener(new PropsCloseClick(this));
        mPropRv.setLayoutManager(new GridLayoutManager(this, 3));
        mPropRv.setItemAnimator(new DefaultItemAnimator());
        mPropRv.setFocusableInTouchMode(false);
        // Created only once, so a repeated initView keeps the same adapter and its data.
        if (adapter == null) {
            adapter = new PropAdapter(this, this);
        }
        mPropRv.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new PropsRefreshListener(this));
        mRefreshLayout.setOnLoadMoreListener(new PropsRefreshLoadMoreListener(this));

        loadingView.showLoading();
        loadProps();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_props);
        // Binding must come before initView, which dereferences mBackIv, mPropRv and
        // mRefreshLayout and would throw on null fields.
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

    @OnClick(R.id.tv_my_props)
    public void onMyProps(View v){
        // Taps that NoDoubleClickUtils flags are ignored and start no activity.
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        Intent it = new Intent(PropsActivity.this, PropsMineActivity.class);
        startActivity(it);
    }

    public void loadProps() {
        // The list is created lazily and kept across reloads; this method never clears it, and the
        // fetch result goes to a PropsListResponse that holds the activity.
        if (props == null) {
            props = new ArrayList<>();
        }
        BTAccount.getInstance().fetchProps(0, new PropsListResponse(PropsActivity.this));
    }

    @Override
    public void onPropSelected(Prop Props) {
        // Dims the window to half opacity behind the dialog; the dismiss listener gets both the
        // activity and the dialog.
        UtilSystem.setBackgroundAlpha(this, Float.valueOf(0.5f));
        BuyPropDialog dialog = new BuyPropDialog(this);
        dialog.setProp(Props);
        dialog.setOnDismissListener(new PropsBuyDismissListener(PropsActivity.this,dialog));
        // Anchored to the decor view and centred with no offset.
        dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
