/*
 * Complaint form: the caller passes a category under "cat" and a source id under "source_id", and
 * the user picks a reason, attaches an image and may add an explanation. initView wires the
 * listeners and loads reason names for category 1 into reasons. uploadImage shows a loading dialog
 * and sends the file to BTAccount under "complaint" with ComplaintImageCallback. onSubmit needs a
 * reason text and an image reference kept as the tag of mUIDIv, then calls BTMarket.complain with
 * ComplaintSubmitCallback.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.ComplaintAvatarClickListener;
import app.ui.listener.ComplaintCloseListener;
import app.ui.listener.ComplaintImageCallback;
import app.ui.listener.ComplaintReasonSelectListener;
import app.ui.listener.ComplaintReasonsResponse;
import app.ui.listener.ComplaintSubmitCallback;
import app.ui.listener.ComplaintSubmitListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 */

public class ComplaintActivity extends SwipeBaseActivity {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;

    @BindView(R.id.rl_reason)
    public RelativeLayout mReasonRl;

    @BindView(R.id.tv_reason_value)
    public TextView mReasonTv;

    @BindView(R.id.rl_cover)
    public RelativeLayout mUIDRl;

    @BindView(R.id.iv_cover)
    public ImageView mUIDIv;

    @BindView(R.id.et_desc)
    public EditText mExplainEt;



    public List<String> reasons;
    /**
     * Set to 0 when the intent carries no "cat" extra.
     */
    public int category;
    /**
     * Null when the intent carries no "source_id" extra, and passed to complain as it is.
     */
    public String sourceId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        // Views must be bound before initView, which sets listeners on three of them.
        ButterKnife.bind(this);
        try {
            this.category = getIntent().getIntExtra("cat", 0);
            this.sourceId = getIntent().getStringExtra("source_id");
        } catch (Exception e) {
        }

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same read as in onCreate, taken from the new intent; if it throws, the previous values are
        // kept.
        try {
            this.category = intent.getIntExtra("cat", 0);
            this.sourceId = intent.getStringExtra("source_id");
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        mBackIv.setOnClickListener(new ComplaintCloseListener(this));
        mReasonRl.setOnClickListener(new ComplaintSubmitListener(this));
        mUIDRl.setOnClickListener(new ComplaintAvatarClickListener(this));

        loadReasons();
    }

    public void uploadImage(String localPath) {
        File file = new File(localPath);
        XLoadingDialog.with(this).show();
        // localPath is handed to the callback as well as used to build the file.
        BTAccount.getInstance().uploadFile("complaint", file, new ComplaintImageCallback(this, localPath));
    }

    @OnClick(R.id.tv_submit)
    public void onSubmit(View v) {
        // A fast repeat tap returns here, before any checks or requests.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        String reason = mReasonTv.getText().toString();
        // TextUtils.isEmpty treats both null and an empty string as missing, so a reason that was
        // never chosen stops here with a caution.
        if (TextUtils.isEmpty(reason)) {
            XToast.showCaution("请选择举报原因");
            return;
        }
        // The image reference is read from the view tag, which this class never sets; a null tag
        // shows a caution, and a tag that is not a String throws ClassCastException at the cast.
        String img1 = (String) mUIDIv.getTag();
        if (TextUtils.isEmpty(img1)) {
            XToast.showCaution("请上传图片");
            return;
        }
        String explain = mExplainEt.getText().toString();
        XLoadingDialog loadingView = XLoadingDialog.with(this);
        loadingView.show();
        BTMarket.getInstance().complain(category, sourceId, "", reason, img1, explain, new ComplaintSubmitCallback(this));
    }


    public void loadReasons() {
        // Created before the fetch so getReasons returns a list, not null, to
        // ComplaintReasonsResponse.
        if (reasons == null) reasons = new ArrayList<>();
        BTMarket.getInstance().fetchCategoryNames(1, new ComplaintReasonsResponse(this));
    }

    public void showReasonPicker() {
        // No picker opens until at least one reason has loaded.
        if (reasons == null || reasons.size() == 0) return;
        // Anchored to the image row mUIDRl, with a width of 280 dp converted to pixels.
        LogicMutiSelect.getInstance().show(this, mUIDRl, getString(R.string.str_complaint_reason), reasons, null, UtilSystem.dip2px(this, 280f), true, new ComplaintReasonSelectListener(this));
    }

    // Static accessors used by the listener classes
    public static List<String> getReasons(ComplaintActivity activity) {
        return activity.reasons;
    }
}
