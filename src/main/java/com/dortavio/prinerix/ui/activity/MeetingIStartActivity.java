/*
 * Shows a meeting the current user started, with the users who signed up for it, and lets the user
 * end it. The MeetingInfo comes from the "meeting_info" extra. bindStartInfo fills the header
 * views, while initViews sets up the sign-up RecyclerView and its adapter, shows the loading view
 * and calls loadSignupList, whose result goes to MeetingSignupListCallback. The static getters
 * expose the list, adapter and meeting to code that holds the activity. Tapping the status label
 * ends a running meeting, and the detail link opens MeetingDetailActivity with the same meeting.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.trans.data.MeetingSignupInfo;
import com.dortavio.prinerix.ui.adapter.MeetingSignupAdapter;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.core.ui.activity.callback.MeetingSignupListCallback;
import app.core.ui.activity.callback.MeetingIStartBackClickListener;
import app.core.ui.activity.callback.MeetingIStartRetryClickListener;
import app.core.ui.activity.callback.MeetingEndCallback;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MeetingIStartActivity extends SwipeBaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_status)
    public TextView mStatusTv;
    @BindView(R.id.iv_thumb)
    public ImageView mThumbIv;
    @BindView(R.id.tv_ask)
    public TextView mRequireTv;
    @BindView(R.id.tv_time)
    public TextView mTimeTv;
    @BindView(R.id.tv_position)
    public TextView mPositionTv;
    @BindView(R.id.tv_detail)
    public TextView mDetailTv;
    @BindView(R.id.tv_sign_up_count)
    public TextView mSignupCountTv;
    @BindView(R.id.rv_list)
    public RecyclerView mSignupRv;
    /**
     * When null, bindStartInfo, loadSignupList, onEnd and onViewDetail all return without acting.
     */
    public MeetingInfo meetingInfo;
    /**
     * Created by the first loadSignupList call and kept across reloads, including after
     * onNewIntent.
     */
    public List<MeetingSignupInfo> signupList;
    /**
     * initViews reuses it while it is non-null, so a meeting change must clear it first.
     */
    public MeetingSignupAdapter signupAdapter;
    public XLoadingView loadingView;

    /**
     * These return the activity's fields by reference. The list comes back raw-typed.
     */
    public static List getSignupList(MeetingIStartActivity activity) {
        return activity.signupList;
    }

    public static MeetingSignupAdapter getSignupAdapter(MeetingIStartActivity activity) {
        return activity.signupAdapter;
    }

    public static MeetingInfo getMeetingInfo(MeetingIStartActivity activity) {
        return activity.meetingInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_istart);
        ButterKnife.bind(this);
        try {
            // A failed cast is swallowed and leaves meetingInfo null. The header then keeps its
            // layout texts and the adapter is built with meet id 0.
            meetingInfo = (MeetingInfo) getIntent().getSerializableExtra("meeting_info");
        } catch (Exception e) {
        }
        // initViews already sends the sign-up request, so the list load starts before the header
        // is filled.
        initViews();
        bindStartInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            meetingInfo = (MeetingInfo) intent.getSerializableExtra("meeting_info");
        } catch (Exception e) {
        }
        // A new adapter takes the new meet id; initViews creates it and reloads the sign-ups.
        signupAdapter = null;
        // meetingInfo has to be assigned before this call, because initViews reads its meet id for
        // both the new adapter and the request.
        initViews();
        bindStartInfo();
    }

    private void bindStartInfo() {
        if (meetingInfo == null) return;
        if (meetingInfo.getTopic() != null) {
            String tp = "";
            for (int i = 0; i < meetingInfo.getTopic().size(); i++) {
                tp = tp + meetingInfo.getTopic().get(i).getName();
                if (i < meetingInfo.getTopic().size() - 1) {
                    tp = tp + "、";
                }
            }
            mTitle.setText(tp);
        }
        int status = meetingInfo.getStatus();
        // Status 1 shows the end label in orange and status 3 the finished label in gray. Any
        // other status leaves the label's current text and color untouched.
        switch (status) {
            case 1:
                mStatusTv.setText(R.string.str_meeting_status_end);
                mStatusTv.setTextColor(getResources().getColor(R.color.colorOrange));
                break;
            case 3:
                mStatusTv.setText(R.string.str_meeting_status_finished);
                mStatusTv.setTextColor(getResources().getColor(R.color.grayText));
                break;
        }
        // Same cover treatment as the detail screen: center-crop, then 5dp rounded corners over
        // the bg_error placeholder.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(this, 5f), 0));
        Glide.with(this).asBitmap()
                .placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(meetingInfo.getCover()))
                .apply(RequestOptions.bitmapTransform(multi)).into(mThumbIv);
        // Asks are joined with 、 like the topics. An empty list shows the "no special ask" text
        // and a null one leaves the view as it is.
        if (meetingInfo.getAsk() != null) {
            String askStr = "";
            for (int i = 0; i < meetingInfo.getAsk().size(); i++) {
                askStr = askStr + meetingInfo.getAsk().get(i).getName();
                if (i < meetingInfo.getAsk().size() - 1) {
                    askStr = askStr + "、";
                }
            }
            if (TextUtils.isEmpty(askStr)) {
                mRequireTv.setText(R.string.str_no_special_ask);
            } else {
                mRequireTv.setText(askStr);
            }
        }
        mTimeTv.setText(meetingInfo.getDay() + " " + meetingInfo.getSlot_down());
        mPositionTv.setText(meetingInfo.getPosition());
        mDetailTv.setText(meetingInfo.getDetail());
        // Shows the count stored in meetingInfo, not the size of the loaded list.
        mSignupCountTv.setText("" + meetingInfo.getSign_up_count());
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every call, including the one from onNewIntent, reapplies the listeners, layout manager
        // and animator before reloading.
        mBackIv.setOnClickListener(new MeetingIStartBackClickListener(this));
        loadingView = (XLoadingView) findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new MeetingIStartRetryClickListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSignupRv.setLayoutManager(linearLayoutManager);
        mSignupRv.setItemAnimator(new DefaultItemAnimator());
        mSignupRv.setFocusableInTouchMode(false);
        if (signupAdapter == null) {
            // With no meeting, the adapter gets meet id 0.
            signupAdapter = new MeetingSignupAdapter(this, meetingInfo == null ? 0 : meetingInfo.getMeet_id());
        }
        mSignupRv.setAdapter(signupAdapter);
        // This method does not hide the loading view again if loadSignupList returns early for a
        // null meeting.
        loadingView.showLoading();
        loadSignupList();
    }

    public void loadSignupList() {
        if (meetingInfo == null) return;
        if (signupList == null) {
            signupList = new ArrayList<>();
        }
        // The request is keyed by the meeting's meet id, and the callback receives this activity.
        BTAccount.getInstance().querySignupList(meetingInfo.getMeet_id(), new MeetingSignupListCallback(this));
    }

    @OnClick(R.id.tv_status)
    public void onEnd(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (meetingInfo == null) return;
        // Only a running meeting can be ended
        if (meetingInfo.getStatus() == 1) {
            // The loading dialog appears before the request is sent. Taps on any other status do
            // nothing.
            XLoadingDialog.with(this).show();
            BTAccount.getInstance().endMeeting(meetingInfo.getMeet_id(), new MeetingEndCallback(this));
        }
    }

    @OnClick(R.id.tv_view_detail)
    public void onViewDetail(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (meetingInfo == null) return;
        Intent intent = new Intent(this, MeetingDetailActivity.class);
        // The meeting travels under "meeting_info", the key MeetingDetailActivity reads in
        // onCreate and onNewIntent.
        intent.putExtra("meeting_info", meetingInfo);
        startActivity(intent);
    }
}
