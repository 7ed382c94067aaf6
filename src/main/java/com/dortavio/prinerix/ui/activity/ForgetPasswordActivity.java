/*
 * Runs the password-reset screen: the user enters an area code and phone number, requests a
 * verification code, then submits that code with a new password. A shared text watcher on the
 * three inputs feeds refreshNextButton, which enables the next button only while the entries meet
 * its length rules. The listener classes reach the private send and submit steps through the
 * static accessors. A 'phone' extra on the starting or a new intent prefills and locks the number.
 * An area code returned under REQUEST_AREA_CODE replaces the label, and BTAccount replies go to
 * the response objects passed with each request.
 */
package com.dortavio.prinerix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.CDResetPwd;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.ForgetPasswordAreaClickListener;
import app.ui.listener.ForgetPasswordCloseListener;
import app.ui.listener.ForgetPasswordSendListener;
import app.ui.listener.ForgetPasswordSubmitListener;
import app.ui.listener.AreaCodePickerListener;
import app.ui.listener.PhoneInputWatcher;
import app.ui.listener.ForgetPasswordVerifyResponse;
import app.ui.listener.ResetPasswordResponse;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_next)
    public Button mNextBtn;
    @BindView(R.id.et_phone_code)
    public EditText mPhoneCodeEt;
    @BindView(R.id.et_password)
    public EditText mPasswordEt;
    @BindView(R.id.tv_get_phone_code)
    public TextView mGetPhoneCodeTv;
    @BindView(R.id.iv_cancel)
    public ImageView mCancelIv;
    @BindView(R.id.ll_phone_number)
    public RelativeLayout mPhoneNumLl;
    @BindView(R.id.et_phone_number)
    public EditText mPhoneNumEt;
    @BindView(R.id.tv_area_code)
    public TextView mAreaCodeTv;
    @BindView(R.id.iv_area_code)
    public ImageView mAreaCodeIv;
    @BindView(R.id.ll_error)
    public RelativeLayout mErrorLl;
    @BindView(R.id.tv_error)
    public TextView mErrorTv;

    /**
     * Request code under which onActivityResult reads a chosen area code.
     */
    public final static int REQUEST_AREA_CODE = 500;
    /**
     * Raw 'phone' extra from the latest intent, expected as area code and number separated by one
     * space.
     */
    public String phone;

    /**
     * One watcher instance is shared by all three input fields in initView2.
     */
    public TextWatcher textWatcher = new PhoneInputWatcher(this);

    // Accessors used by the listener classes to reach the private methods.
    public static void refreshNextButton(ForgetPasswordActivity p) {
        p.refreshNextButton();
    }


    public static void submitResetPassword(ForgetPasswordActivity p) {
        p.submitResetPassword();
    }


    public static void sendResetCode(ForgetPasswordActivity p) {
        p.sendResetCode();
    }


    /**
     * With b false nothing is displayed, because showMessage only shows error toasts.
     */
    public static void showMessage(ForgetPasswordActivity p, String s, boolean b) {
        p.showMessage(s, b);
    }


    /**
     * Builds the request from the current field values without re-checking them; refreshNextButton
     * keeps the disabled next button from firing until its length rules pass.
     */
    private void submitResetPassword() {
        String acc = mPhoneNumEt.getText().toString();
        String areaCodeStr = mAreaCodeTv.getText().toString();

        String phoneCode = mPhoneCodeEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        CDResetPwd param = new CDResetPwd();
        // The phone is the area code label and number joined by a space, so '+44' and '7700900123'
        // give '+44 7700900123', while area_code gets '+44' alone.
        String areaCode = String.format("%s %s", areaCodeStr, acc);
        param.setPhone(areaCode);
        param.setArea_code(areaCodeStr);
        param.setCode(phoneCode);
        // The request carries UtilSystem.encodePassword's result rather than the typed text.
        param.setPassword(UtilSystem.encodePassword(password));
        // Shown before the request is issued; this method keeps no handle to the dialog.
        XLoadingDialog.create(this)
                .show();
        BTAccount.getInstance().resetPassword(param, new ResetPasswordResponse(this));
    }


    private void sendResetCode() {

        String phoneNum = mPhoneNumEt.getText().toString();
        String areaCode = mAreaCodeTv.getText().toString();

        // Both parts are required; an empty area code label or number shows the account-empty
        // error and sends nothing.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(areaCode)) {
            showMessage(getString(R.string.str_account_empty), true);
            return;
        }
        // Same 'area code, space, number' form as in submitResetPassword; the response object also
        // gets the two parts separately.
        String phone = areaCode + " " + phoneNum;
        BTAccount.getInstance()
                .requestCode("", phone, "Resetpassword", new ForgetPasswordVerifyResponse(this, areaCode, phoneNum));
    }


    private void showMessage(String msg, boolean type) {
        if (type) XToast.showError(msg);
    }


    private void refreshNextButton() {
        String account = mPhoneNumEt.getText().toString();
        String verifyCode = mPhoneCodeEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        // For example, number '12345' with code '123456' and password 'abcdefgh' leaves the button
        // disabled because the number is one character short of 6.
        if (account.length() >= 6 && verifyCode.length() >= 6 && password.length() >= 8 && !NumberUtil.isInteger(password)) {
            mNextBtn.setEnabled(true);
        } else {
            mNextBtn.setEnabled(false);
        }
    }

    @Override
    public void initView2() {
        // Called from onCreate after ButterKnife.bind, so every field used here is bound.
        super.initView2();
        mPhoneNumEt.addTextChangedListener(textWatcher);
        mPhoneCodeEt.addTextChangedListener(textWatcher);
        mPasswordEt.addTextChangedListener(textWatcher);
        mAreaCodeTv.setOnClickListener(new ForgetPasswordAreaClickListener(this));
        mAreaCodeIv.setOnClickListener(new AreaCodePickerListener(this));
        mNextBtn.setOnClickListener(new ForgetPasswordSubmitListener(this));
        mCancelIv.setOnClickListener(new ForgetPasswordCloseListener(this));
        mGetPhoneCodeTv.setOnClickListener(new ForgetPasswordSendListener(this));
        // Sets the initial button state, because the watchers only react to later edits and any
        // prefilled number from onCreate was written before they were attached.
        refreshNextButton();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any other request code is ignored.
            case REQUEST_AREA_CODE:
                // The area code picker hands its choice back with RESULT_CANCELED.
                if (resultCode != Activity.RESULT_CANCELED) {
                    break;
                }
                if (data == null) {
                    break;
                }
                // A plus sign is added for display, so '44' becomes '+44'; a missing or empty
                // extra leaves the label unchanged.
                String areaCode = data.getStringExtra("area_code");
                if (!TextUtils.isEmpty(areaCode)) {
                    mAreaCodeTv.setText(String.format("+%s", areaCode));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must precede the prefill below and initView2, which both use the bound fields.
        ButterKnife.bind(this);
        // Exceptions while reading or applying the extra are swallowed, so initView2 still runs.
        try {
            this.phone = this.getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(this.phone)) {
                // Only a value with exactly two space-separated parts is used, for example '+44
                // 7700900123'; '+44 7700 900123' splits into three parts and is ignored. A
                // matching number is written into a field that is then disabled for editing.
                String[] split = this.phone.split(" ");
                if (split.length == 2) {
                    mPhoneNumEt.setEnabled(false);
                    mPhoneNumEt.setText(split[1]);
                    mAreaCodeTv.setText(split[0]);
                }

            }
        } catch (Exception e) {
        }
        initView2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Repeats the onCreate prefill for a reused instance; here the watchers are already
            // attached, so each setText notifies them.
            this.phone = intent.getStringExtra("phone");
            if (!TextUtils.isEmpty(this.phone)) {
                String[] split = this.phone.split(" ");
                if (split.length == 2) {
                    mPhoneNumEt.setEnabled(false);
                    mPhoneNumEt.setText(split[1]);
                    mAreaCodeTv.setText(split[0]);
                }

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Shows whole seconds remaining on the get-code label and, when done, re-enables it with its
     * default text; the timer itself never disables the label.
     */
    public class PhoneCodeCountDown extends CountDownTimer {
        public PhoneCodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetPhoneCodeTv.setEnabled(true);
            mGetPhoneCodeTv.setText(R.string.str_get_code);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms shows as '59' and anything under a second
            // shows '0'.
            mGetPhoneCodeTv.setText("" + millisUntilFinished / 1000);
        }
    }
}
