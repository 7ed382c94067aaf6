/*
 * Account cancellation screen with a back button, a reason row and a submit text. initView
 * attaches the three click listeners and starts loading reason names for category 4 into reasons
 * through CancellationReasonsResponse. showReasonPicker opens a list of those reasons anchored to
 * the reason row, and ReasonSelectListener handles the choice.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.CancellationBackClickListener;
import app.ui.listener.CancellationClickListener;
import app.ui.listener.CancellationReasonsResponse;
import app.ui.listener.CancellationSubmitListener;
import app.ui.listener.ReasonSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销
 */

public class CancellationActivity extends SwipeBaseActivity {


    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.tv_cancellation)
    public TextView mCancellationTv;

    @BindView(R.id.rl_reason)
    public RelativeLayout mReasonRl;

    @BindView(R.id.tv_reason_value)
    public TextView mReasonTv;

    public List<String> reasons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
        // Must come before initView, which sets listeners on three of the bound views.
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

    @Override
    public void initView() {
        super.initView();
        mBackIv.setOnClickListener(new CancellationBackClickListener(this));
        mReasonRl.setOnClickListener(new CancellationClickListener(this));
        mCancellationTv.setOnClickListener(new CancellationSubmitListener(this));

        loadReasons();
    }

    public void loadReasons() {
        // Created before the request so getReasons returns a list, not null, to the response
        // handler.
        if (reasons == null) reasons = new ArrayList<>();
        BTMarket.getInstance().fetchCategoryNames(4, new CancellationReasonsResponse(this));
    }

    public void showReasonPicker() {
        // Does nothing until reasons have arrived, so a tap before the response, or after an empty
        // result, opens no picker.
        if (reasons == null || reasons.size() == 0) return;
        // The popup width is 280 dp converted to pixels for the current screen density.
        LogicMutiSelect.getInstance().show(this, mReasonRl, "请选择注销原因", reasons, null, UtilSystem.dip2px(this, 280f), true, new ReasonSelectListener(this));
    }

    // Static accessors used by the listener classes
    public static List<String> getReasons(CancellationActivity activity) {
        return activity.reasons;
    }
}
