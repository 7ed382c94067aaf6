/*
 * Runs a phone-number sign-up screen. onCreate inflates the layout, binds the annotated views
 * through ButterKnife and calls initView2, which attaches a shared text watcher, click listeners
 * and clickable spans that live in separate listener classes. Those listener classes reach the
 * private logic here through the static call* entry points, so button refresh, submission, code
 * requests and messages all run in this activity. Submission reads the form fields, checks them in
 * order and hands a CDRegister to BTAccount with a RegisterLoginResponse callback. A nested
 * CountDownTimer subclass shows the seconds left on the get-code view, and the area-code label is
 * filled from a picked result.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.CDRegister;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.RegisterAreaClick;
import app.ui.listener.RegisterAreaTapListener;
import app.ui.listener.RegisterCheckChangeListener;
import app.ui.listener.RegisterCheckAccountResponse;
import app.ui.listener.RegisterCloseClick;
import app.ui.listener.RegisterCodeClick;
import app.ui.listener.RegisterLoginResponse;
import app.ui.listener.RegisterNextClickListener;
import app.ui.listener.RegisterPrivacyClickSpan;
import app.ui.listener.RegisterRiskClickSpan;
import app.ui.listener.RegisterSubmitClick;
import app.ui.listener.RegisterToLoginClickListener;
import app.main.core.ui.listener.RegisterTextWatcher;

public class RegisterActivity extends BaseActivity {
    /**
     * Request code for the area-code pick; onActivityResult reads an area code back only for
     * results that arrive under this code.
     */
    public static final int REQUEST_AREA_CODE = 500;
    /**
     * Each field bound here is null until ButterKnife.bind runs in onCreate, and null again after
     * the binding is unbound.
     */
    @BindView(R.id.ll_error)
    public RelativeLayout mErrorLl;
    @BindView(R.id.tv_error)
    public TextView mErrorTv;
    @BindView(R.id.ll_phone_number)
    public RelativeLayout mPhoneNumLl;
    @BindView(R.id.et_phone_number)
    public EditText mPhoneNumEt;
    @BindView(R.id.tv_area_code)
    public TextView mAreaCodeTv;
    @BindView(R.id.iv_area_code)
    public ImageView mAreaCodeIv;
    @BindView(R.id.rl_preview)
    public RelativeLayout mPreviewRl;
    @BindView(R.id.btn_create_account)
    public Button mCreateBtn;
    @BindView(R.id.et_phone_code)
    public EditText mPhoneCodeEt;
    @BindView(R.id.et_password)
    public EditText mPasswordEt;
    @BindView(R.id.et_invitation_code)
    public EditText mInvitationCodeEt;
    @BindView(R.id.tv_get_phone_code)
    public TextView mGetPhoneCodeTv;
    @BindView(R.id.tv_read_risk)
    public TextView mRiskTv;
    @BindView(R.id.iv_cancel)
    public ImageView mCancelIv;
    @BindView(R.id.tv_login)
    public TextView mLoginTv;
    @BindView(R.id.cb_read_risk)
    public CheckBox mRiskCb;

    // Entry points used by the listener classes
    public static void callRefreshCreateButton(RegisterActivity activity) {
        // These static methods let listener classes that hold only the activity call its private
        // methods, so the methods themselves stay private.
        activity.refreshCreateButton();
    }

    public static void callSubmitRegister(RegisterActivity activity) {
        activity.submitRegister();
    }

    public static void callRequestPhoneCode(RegisterActivity activity) {
        activity.requestPhoneCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding searches the
        // inflated layout. initView2 then uses the bound fields, so these calls can't be
        // reordered.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setStatusBarTransparent();
        initView2();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One watcher instance is shared by the phone, code and password fields. It is created during
     * field initialisation, before onCreate runs.
     */
    public TextWatcher mTextWatcher = new RegisterTextWatcher(this);

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Checks run in order and stop at the first failure with an error toast: phone under 6
     * characters, code under 6, password under 8, then a password that NumberUtil.isInteger
     * accepts. For example, the phone "12345" has 5 characters and stops at the first check.
     */
    private void submitRegister(){
        String phoneNum = mPhoneNumEt.getText().toString();
        String areaCode = mAreaCodeTv.getText().toString();
        String phoneCode = mPhoneCodeEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        String inviteCode = mInvitationCodeEt.getText().toString();

        if(phoneNum.length() < 6) {
            XToast.showError("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }

        if(phoneCode.length() < 6) {
            XToast.showError("\u9a8c\u8bc1\u7801\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
            return;
        }

        if(password.length() < 8) {
            XToast.showError("\u5bc6\u7801\u592a\u77ed\u4e86\uff0c\u8bf7\u8f93\u51658-20\u4f4d\u7684\u5bc6\u7801");
            return;
        }

        if(NumberUtil.isInteger(password)) {
            XToast.showError("\u5bc6\u7801\u8bf7\u4e0d\u8981\u53ea\u8f93\u5165\u6570\u5b57");
            return;
        }

        if(phoneNum.length() < 6)
            return;

        if(password.length() < 8)
            return;

        if(NumberUtil.isInteger(password))
            return;

        // An unchecked risk box ends the submission here and shows no message.
        if(!mRiskCb.isChecked())
            return;

        CDRegister data = new CDRegister();
        data.setCode(phoneCode);
        // Phone is the area code, a space, then the number. For example, "+1" and "5550100" give
        // "+1 5550100". The area code is also sent on its own.
        data.setPhone(areaCode+" "+phoneNum);
        data.setArea_code(areaCode);
        data.setAccount_type(2);
        // Only the result of UtilSystem.encodePassword is put into the request; the typed password
        // is not.
        data.setPassword(UtilSystem.encodePassword(password));
        // An empty invitation code leaves the inviter field unset.
        if(!TextUtils.isEmpty(inviteCode))
            data.setInviter_code(inviteCode);

        // Nothing in this method dismisses the loading dialog. The request result goes to a
        // RegisterLoginResponse built with this activity.
        XLoadingDialog.with(this).show();
        BTAccount.getInstance().register(data, new RegisterLoginResponse(this));
    }

    private void requestPhoneCode(){
        String phoneNum = mPhoneNumEt.getText().toString();
        String areaCode = mAreaCodeTv.getText().toString();
        // If either field is empty, the str_account_empty toast is shown and no request is made.
        if(TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(areaCode)){
            showMessage(getString(R.string.str_account_empty), true);
        } else {
            String phone = areaCode + " " + phoneNum;
            // The first argument is an empty string and the tag is "Register".
            // RegisterCheckAccountResponse gets the area code and the number separately.
            BTAccount.getInstance().requestCode("", phone, "Register", new RegisterCheckAccountResponse(this, areaCode, phoneNum));
        }
    }

    public static void callShowMessage(RegisterActivity activity, String message, boolean showToast) {
        activity.showMessage(message, showToast);
    }

    /**
     * With showToast false, the message is dropped and nothing shows it.
     */
    private void showMessage(String message, boolean showToast){
        if(showToast){
            XToast.showError(message);
        }
    }

    @Override
    public void initView2() {
        // Only these three fields are watched; the invitation code field has no watcher.
        mPhoneNumEt.addTextChangedListener(mTextWatcher);
        mPhoneCodeEt.addTextChangedListener(mTextWatcher);
        mPasswordEt.addTextChangedListener(mTextWatcher);

        mAreaCodeTv.setOnClickListener(new RegisterAreaClick(this));
        mAreaCodeIv.setOnClickListener(new RegisterAreaTapListener(this));

        mCreateBtn.setOnClickListener(new RegisterSubmitClick(this));

        mGetPhoneCodeTv.setOnClickListener(new RegisterCodeClick(this));

        mCancelIv.setOnClickListener(new RegisterCloseClick(this));
        mPreviewRl.setOnClickListener(new RegisterNextClickListener(this));
        mLoginTv.setOnClickListener(new RegisterToLoginClickListener(this));

        // The box is unchecked before its listener is attached, so this call doesn't reach
        // RegisterCheckChangeListener. The refresh at the end then leaves the create button
        // disabled.
        mRiskCb.setChecked(false);
        mRiskCb.setOnCheckedChangeListener(new RegisterCheckChangeListener(this));

        String descStr = getString(R.string.str_read_risk);
        SpannableString spa = new SpannableString(descStr);
        String riskDesc = getString(R.string.str_risk_statement);
        // str_read_risk must contain str_risk_statement and str_private_policy word for word.
        // Otherwise indexOf returns -1, and setSpan rejects a negative start.
        int startIndex = descStr.indexOf(riskDesc);

        spa.setSpan(new RegisterRiskClickSpan(this), startIndex, startIndex+riskDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String privateDesc = getString(R.string.str_private_policy);
        int startIndex2 = descStr.indexOf(privateDesc);
        spa.setSpan(new RegisterPrivacyClickSpan(this), startIndex2, startIndex2+privateDesc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mRiskTv.setText(spa);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        mRiskTv.setMovementMethod(LinkMovementMethod.getInstance());

        refreshCreateButton();
    }

    /**
     * The button is enabled exactly when the risk checkbox is checked.
     */
    private void refreshCreateButton(){
        String phoneNum = mPhoneNumEt.getText().toString();
        String phoneCode = mPhoneCodeEt.getText().toString();
        String password = mPasswordEt.getText().toString();

        if(mRiskCb.isChecked()) {
            mCreateBtn.setEnabled(true);
        }else {
            mCreateBtn.setEnabled(false);
        }

    }

    /**
     * It is an inner, non-static class so it can reach mGetPhoneCodeTv of the enclosing activity.
     */
    public class PhoneCodeTimer extends CountDownTimer
    {
        public PhoneCodeTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            // When the countdown ends, the view is enabled again and its label is restored from
            // str_get_code.
            mGetPhoneCodeTv.setEnabled(true);
            mGetPhoneCodeTv.setText(R.string.str_get_code);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division truncates, so 59,500 ms left shows "59".
            mGetPhoneCodeTv.setText(""+millisUntilFinished/1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_AREA_CODE: {
                if (resultCode == 0 && data != null) {
                    String areaCode = data.getStringExtra("area_code");
                    if (!TextUtils.isEmpty(areaCode)) {
                        // A picked code "44" is shown as "+44". An empty or missing extra leaves
                        // the current text as it is.
                        mAreaCodeTv.setText("+"+areaCode);
                    }
                }
            }
        }
    }

    /**
     * Forwards span clicks to the wrapped listener and draws the text in colorMain with an
     * underline.
     */
    class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {

        public final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorMain));
            ds.setUnderlineText(true);
        }
    }
}
