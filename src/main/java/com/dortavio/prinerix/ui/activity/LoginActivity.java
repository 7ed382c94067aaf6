/*
 * Runs the phone-and-password sign-in screen. On creation it reads the target and forget-password
 * account names from the intent and wires the controls to listener objects from another package.
 * It then prefills the area code and number from a stored account and sets whether the login
 * button is enabled. The listeners reach back through the static call methods to refresh that
 * state, show errors or start login(). login() checks the input and hashes the password with a
 * timestamp nonce. It adds the stored account's status and verification data when there are any,
 * shows a loading dialog and hands the request to the account service with a callback bound to
 * this activity.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.CDLogin;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.ForgetPasswordClickListener;
import app.ui.listener.LoginAreaCodeClickListener;
import app.ui.listener.LoginAreaCodeListener;
import app.ui.listener.LoginButtonListener;
import app.ui.listener.LoginCloseListener;
import app.ui.listener.LoginInputWatcher;
import app.ui.listener.LoginPrivacyRunnable;
import app.ui.listener.LoginRegisterListener;
import app.ui.listener.LoginResponseCallback;
import app.ui.listener.LoginToRegisterInfoListener;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.rl_preview)
    public RelativeLayout mPreviewRl;

    @BindView(R.id.btn_login)
    public Button mLoginBtn;

    @BindView(R.id.et_password)
    public EditText mPasswordEt;

    @BindView(R.id.iv_cancel)
    public ImageView mCancelIv;

    @BindView(R.id.tv_regist)
    public TextView mCreateAccountTv;

    // 忘记密码
    @BindView(R.id.tv_forget_password)
    public TextView mForgetPwdTv;

    // 手机号，手机号输入
    @BindView(R.id.ll_phone_number)
    public RelativeLayout mPhoneNumLl;
    @BindView(R.id.et_phone_number)
    public EditText mPhoneNumEt;

    // 区号
    @BindView(R.id.tv_area_code)
    public TextView mAreaCodeTv;
    @BindView(R.id.iv_area_code)
    public ImageView mAreaCodeIv;

    @BindView(R.id.ll_error)
    public RelativeLayout mErrorLl;
    @BindView(R.id.tv_error)
    public TextView mErrorTv;

    /**
     * Login name from the "account" extra; when non-empty, initView2 prefills from the stored
     * account with that name instead of the most recent one.
     */
    public String account;
    /**
     * Name from the "forget" extra; login() asks for a gesture reset when its stored record has
     * the same email as the account logging in.
     */
    public String forgetAccount;

    public Animation loadingAnimation;

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static final int REQUEST_CODE_AREA_CODE = 500;

    /**
     * input change listener
     */
    public TextWatcher inputWatcher = new LoginInputWatcher(this);

    // Entry points for the listeners, which live in another package
    public static void callUpdateLoginState(LoginActivity activity) {
        activity.updateLoginState();
    }

    public static void callLogin(LoginActivity activity) {
        activity.login();
    }

    public static void callShowError(LoginActivity activity, String errorTxt, boolean show) {
        activity.showError(errorTxt, show);
    }

    private void checkPrivacyPolicy() {
        // A missing preference counts as not agreed, so on a first start the privacy runnable is
        // posted.
        boolean agree = PreferenceManager.getInstance(this).getBoolean2("PrivatePolicy", false);

        if(!agree){
            // Posting on the button's queue with a 500 ms delay runs the runnable only after
            // onCreate has returned.
            mLoginBtn.postDelayed(new LoginPrivacyRunnable(this), 500);
        }
    }

    /**
     * update btn login enable state
     */
    private void updateLoginState() {
        String phone = mPhoneNumEt.getText().toString();
        String password = mPasswordEt.getText().toString();

        // Both fields need at least six characters; for example phone "12345" with password
        // "secret1" leaves the button disabled.
        if (phone.length() < 6 || password.length() < 6) {
            mLoginBtn.setEnabled(false);
        } else {
            mLoginBtn.setEnabled(true);

        }
    }

    private void showError(String errorTxt, boolean show) {
        // INVISIBLE rather than GONE keeps the error row's space, so hiding it does not shift the
        // layout; the text is replaced even when hiding.
        mErrorLl.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

        mErrorTv.setText(errorTxt);
    }

    @Override
    public void initView2() {
        super.initView2();

        // The rotation animation is loaded here for later use; a linear interpolator keeps its
        // speed constant instead of easing in and out.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.array_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        loadingAnimation.setInterpolator(lin);

        // Both fields share one watcher instance, so a change in either goes through the same
        // handling.
        mPasswordEt.addTextChangedListener(inputWatcher);
        mPhoneNumEt.addTextChangedListener(inputWatcher);
        mAreaCodeTv.setOnClickListener(new LoginAreaCodeListener(this)
        );

        mAreaCodeIv.setOnClickListener(new LoginAreaCodeClickListener(this));

        mPreviewRl.setOnClickListener(new LoginToRegisterInfoListener(this)
        );

        mLoginBtn.setOnClickListener(new LoginButtonListener(this)
        );

        mCancelIv.setOnClickListener(new LoginCloseListener(this));

        mCreateAccountTv.setOnClickListener(new LoginRegisterListener(this)
        );

        mForgetPwdTv.setOnClickListener(
                new ForgetPasswordClickListener(this)
        );

        // An account named in the intent takes priority; otherwise the most recently stored
        // account supplies the prefill.
        if (!TextUtils.isEmpty(account)) {
            AccountInfo accountInfo = DBCenter.getInstance().findAccount(account);
            if(accountInfo != null){
                Account trans = new Account();
                // The stored record's extra JSON is parsed into an Account to reach its phone.
                trans.fromLocalJson(accountInfo.getExtra());

                if(!TextUtils.isEmpty(trans.getPhone())){

                    // The stored phone has the form "<area code> <number>"
                    String phone = trans.getPhone();
                    // Exactly two space-separated parts, e.g. "+44 7700900123", split into area
                    // code "+44" and number "7700900123"; anything else, such as a bare
                    // "13800000000", goes whole into the number field with "+86" as the area code.
                    if(phone.split(" ").length == 2){
                        phone = trans.getPhone().split(" ")[1];
                        mPhoneNumEt.setText(phone);
                        // Puts the cursor after the last prefilled digit.
                        mPhoneNumEt.setSelection(phone.length());
                        mAreaCodeTv.setText(trans.getPhone().split(" ")[0]);
                    }else{
                        mPhoneNumEt.setText(phone);
                        mPhoneNumEt.setSelection(phone.length());
                        mAreaCodeTv.setText("+86");
                    }
                }
            }

        } else {
            // No account was named, so the same parsing is applied to the latest stored account.
            AccountInfo accountInfo = DBCenter.getInstance().getLatestAccount();
            if(accountInfo != null){
                Account trans = new Account();
                trans.fromLocalJson(accountInfo.getExtra());
                if(!TextUtils.isEmpty(trans.getPhone())){

                    // The stored phone has the form "<area code> <number>"
                    String phone = trans.getPhone();
                    if(phone.split(" ").length == 2){
                        phone = trans.getPhone().split(" ")[1];
                        mPhoneNumEt.setText(phone);
                        mPhoneNumEt.setSelection(phone.length());
                        mAreaCodeTv.setText(trans.getPhone().split(" ")[0]);
                    }else{
                        mPhoneNumEt.setText(phone);
                        mPhoneNumEt.setSelection(phone.length());
                        mAreaCodeTv.setText("+86");
                    }
                }
            }
        }

        // Run once after prefilling so the button matches the filled-in fields, or stays disabled
        // when nothing was stored.
        updateLoginState();
    }


    private void login() {
        String areaCode = mAreaCodeTv.getText().toString();
        String phone = mPhoneNumEt.getText().toString();

        // 获取输入的账号密码
        String account = areaCode + " " + phone;
        String password = mPasswordEt.getText().toString();

        // 账号密码合法性检查
        if (TextUtils.isEmpty(account)) {
            showError(getString(R.string.str_account_empty), true);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showError(getString(R.string.str_password_empty), true);
            return;
        }

        // Same six-character minimum as updateLoginState, checked again here before anything is
        // sent.
        if (password.length() < 6) {
            showError(getString(R.string.str_password_too_short), true);
            return;
        }

        // 时间戳，随机数
        long ts = System.currentTimeMillis() * 1000;

        // 加密密码
        String aa = UtilSystem.md5(password);
        // The salted hash is md5(md5(password) + decimal digits of ts); with ts 123000 the hex
        // digest is followed by "123000" and hashed again.
        String bb = aa + Long.toString(ts);
        String cc = UtilSystem.md5(bb);

        // 封装用户数据
        CDLogin login = new CDLogin();
        login.setPassword(cc);
        // The unsalted digest is sent alongside the salted one.
        login.setPwdMd5(UtilSystem.md5(password));
        // Status 1 is the default, replaced below by the stored account's status when one exists.
        login.setStatus(1);
        login.setNonce(ts);
        login.setPhone(account);
        login.setArea_code(areaCode);

        // 本地保存过该账号时，带上本地的账号状态和验证数据
        AccountInfo accountInfo = DBCenter.getInstance().findAccount(account);
        if (null != accountInfo) {
            Account transAccount = new Account();
            transAccount.fromLocalJson(accountInfo.getExtra());

            login.setStatus(transAccount.getAccount_status());
            login.setVerf_data(transAccount.getVerf_data());

            AccountInfo forgetInfo = DBCenter.getInstance().findAccount(forgetAccount);
            // Gesture login is reset only when the forget-password account is stored and shares
            // its email with the account logging in.
            if (forgetInfo != null && TextUtils.equals(accountInfo.getEmail(), forgetInfo.getEmail())) {
                // 重置手势登陆
                login.setResetGesture(true);
            }
        }

        // The loading dialog is shown before the request starts; the callback receives this
        // activity.
        XLoadingDialog.create(this).show();

        // 登陆逻辑
        BTAccount.getInstance().login(this, login, new LoginResponseCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        // Extras are read before initView2, which uses account to pick the prefill; any exception
        // leaves the fields as they were.
        try {
            account = getIntent().getStringExtra("account");
            forgetAccount = getIntent().getStringExtra("forget");
        } catch (Exception ignored) {
        }

        setStatusBarTransparent();

        initView2();

        // Runs last, after the views are bound and set up, since it posts on the login button.
        checkPrivacyPolicy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            // Only the fields are updated; the phone and area code on screen are not refilled, and
            // login() reads forgetAccount on its next call.
            account = intent.getStringExtra("account");
            forgetAccount = intent.getStringExtra("forget");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AREA_CODE) {
            switch (resultCode) {
                // the chosen area code arrives with RESULT_CANCELED
                case RESULT_CANCELED:
                    if (data != null) {
                        String code = data.getStringExtra("area_code");
                        if (!TextUtils.isEmpty(code)) {
                            // A non-empty code gets "+" prepended, e.g. "44" shows as "+44"; an
                            // empty or missing code keeps the current one.
                            mAreaCodeTv.setText("+" + code);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
