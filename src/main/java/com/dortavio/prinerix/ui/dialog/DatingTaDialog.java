/*
 * Builds a focusable popup, dismissed by a touch outside it, in which a user signs up for a
 * meeting. The caller binds a MeetingInfo, an optional cover photo is uploaded through BTAccount,
 * and submit checks the form before calling signUpMeeting. The cover image view's tag is the
 * shared slot for the photo value that submit reads back, and meetingInfo decides which checks
 * apply. Close, cover and sign-up clicks, and dismissal, are each routed to a listener object that
 * holds this dialog.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.internal.core.ui.dialog.CoverClickListener;
import app.internal.core.ui.dialog.CloseClickListener;
import app.internal.core.ui.dialog.DatingDismissListener;
import app.internal.core.ui.dialog.PhotoUploadCallback;
import app.internal.core.ui.dialog.SignUpCallback;
import app.internal.core.ui.dialog.SignUpClickListener;

import java.io.File;

public class DatingTaDialog extends PopupWindow {
    public Activity activity;
    public ImageView closeBtn;
    public Button signUpBtn;
    public ImageView coverImage;
    public RelativeLayout coverLayout;
    public EditText explainEt;
    public CheckBox agreePayCheck;
    public TextView optionalTv;
    public MeetingInfo meetingInfo;

    public DatingTaDialog(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor stops here: no content view is set, initViews never
        // runs, and every view field stays null.
        if (inflater == null) {
            return;
        }
        View view = inflater.inflate(R.layout.dialog_dating_ta, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        update();
        this.setBackgroundDrawable(null);
        this.setOnDismissListener(new DatingDismissListener(DatingTaDialog.this, activity));
        // This runs at construction, before any show call, so the activity's background alpha
        // changes as soon as the dialog object is created.
        UtilSystem.setBackgroundAlpha(activity, 0.5f);

        initViews(view);
    }

    private void initViews(View view) {
        closeBtn = view.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new CloseClickListener(DatingTaDialog.this));
        optionalTv = view.findViewById(R.id.tv_optional);
        signUpBtn = view.findViewById(R.id.btn_sign_up);
        signUpBtn.setOnClickListener(new SignUpClickListener(DatingTaDialog.this));
        coverImage = view.findViewById(R.id.iv_cover);
        // The tag stores the cover value that submit reads back as a String; starting it as an
        // empty string means submit treats the photo as not yet provided.
        coverImage.setTag("");
        coverLayout = view.findViewById(R.id.rl_cover);
        coverLayout.setOnClickListener(new CoverClickListener(DatingTaDialog.this));
        explainEt = view.findViewById(R.id.et_explain);
        agreePayCheck = view.findViewById(R.id.cb_agree_pay);
        this.setContentView(view);
    }

    /**
     * Must be called before submit, which reads meetingInfo without a null check. The optional
     * hint is shown only when no photo is required, and the pay checkbox is shown only when a fare
     * is asked.
     */
    public void bindMeetingInfo(MeetingInfo meetingInfo) {
        this.meetingInfo = meetingInfo;
        optionalTv.setVisibility(this.meetingInfo.isAskPhoto() ? View.GONE : View.VISIBLE);
        agreePayCheck.setVisibility(this.meetingInfo.isAskFare() ? View.VISIBLE : View.GONE);
    }

    public void uploadPhoto(String coverUrl) {
        // coverUrl is used here as a local file path, and the same string is handed to the upload
        // callback together with this dialog.
        File file = new File(coverUrl);
        XLoadingDialog.create(activity).show();
        BTAccount.getInstance().uploadFile("photos", file, new PhotoUploadCallback(DatingTaDialog.this, coverUrl));
    }

    /**
     * Checks run in the order photo, message, fare agreement; the first that fails shows an error
     * toast and returns. For example, with isAskPhoto false and the tag still empty, the photo
     * check passes and an empty coverUrl is sent to signUpMeeting.
     */
    public void submit() {
        String coverUrl = (String) coverImage.getTag();
        if (TextUtils.isEmpty(coverUrl) && meetingInfo.isAskPhoto()) {
            XToast.error("请上传照片");
            return;
        }

        String explain = explainEt.getText().toString();
        // isEmpty only tests for null or zero length, so a message made only of spaces passes.
        if (TextUtils.isEmpty(explain)) {
            XToast.error("请填写想对Ta说的话");
            return;
        }

        if (!agreePayCheck.isChecked() && meetingInfo.isAskFare()) {
            XToast.error("请同意支付车费");
            return;
        }

        BTAccount.getInstance().signUpMeeting(meetingInfo.getMeet_id(), coverUrl, explain, new SignUpCallback(DatingTaDialog.this));

    }
}
