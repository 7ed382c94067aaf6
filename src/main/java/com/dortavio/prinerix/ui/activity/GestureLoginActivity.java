/*
 * Shows a lock-pattern screen for signing back into a stored account. onCreate loads the account
 * from the local store: the one named by the "account" extra, or the latest saved one when that
 * extra is empty. initView2 then wires the views and listeners. The pattern listener and other
 * helper classes reach back through the static methods, which all funnel into applyGestureState. A
 * wrong pattern raises a failure count that is persisted under "GestureErrorTimes". A correct one
 * resets that count and calls loginWithGesture, which sends a CDLogin request through BTAccount.
 * The text links leave for LoginActivity instead.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.CDLogin;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.dortavio.prinerix.utils.UtilSystem;
import com.star.lockpattern.widget.LockPatternView;
import com.tlink.prinerix.R;

import app.ui.listener.GestureLoginBackClickListener;
import app.ui.listener.GestureLoginDelayTask;
import app.ui.listener.GestureLoginDismissListener;
import app.ui.listener.GestureLoginForgetListener;
import app.ui.listener.GestureLoginPatternListener;
import app.ui.listener.GestureLoginResponse;

public class GestureLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_cancel)
    public ImageView mCancelIv;

    @BindView(R.id.iv_logo)
    public ImageView mLogoIv;

    @BindView(R.id.lpv_gesture)
    public LockPatternView mGestureLpv;

    @BindView(R.id.tv_gesture_info)
    public TextView mGestureInfo;

    @BindView(R.id.tv_gesture_tips)
    public TextView mGestureTips;

    @BindView(R.id.tv_forget_gesture)
    public TextView mForgetPwdTv;

    @BindView(R.id.tv_password_login)
    public TextView mPasswordLoginTv;

    @BindView(R.id.tv_other_login)
    public TextView mOtherLoginTv;

    /**
     * Stays null when no stored account matches; the avatar, greeting, forget-link extra and
     * loginWithGesture each check for null before using it.
     */
    public Account account;
    /**
     * This in-memory copy is overwritten from preferences in showErrorLimitDialog and written back
     * on each ERROR, so failures from earlier visits still count.
     */
    public int gestureErrorTimes = 0; // 记录手势密码错误次数
    /**
     * Threshold for the lockout dialog; with 3 stored failures the error hint reports 5 - 3 = 2
     * tries left.
     */
    public static final int MAX_ERROR_TIMES = 5;

    /**
     * Null or empty when the screen is opened without the extra; it is forwarded to LoginActivity
     * only when non-empty.
     */
    public String accountName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_login);
        ButterKnife.bind(this);

        // If reading the extra throws, accountName stays null and the latest-account branch below
        // is taken.
        try {
            accountName=getIntent().getStringExtra("account");
        }catch (Exception e){

        }

        // A missing name selects the most recently saved account, otherwise a lookup by name; when
        // neither finds a row, account stays null.
        if(TextUtils.isEmpty(accountName)){
            AccountInfo accountInfo = DBCenter.getInstance().getLatestAccount();
            if(accountInfo!=null) {
                Account _account = new Account();
                _account.fromLocalJson(accountInfo.getExtra());
                account = _account;
            }
        }else{
            AccountInfo accountInfo = DBCenter.getInstance().findAccount(accountName);
            if(accountInfo!=null) {
                Account _account = new Account();
                _account.fromLocalJson(accountInfo.getExtra());
                account = _account;
            }
        }


        // Must run after account is resolved, because initView2 reads it for the avatar and
        // greeting.
        initView2();

        // The task is queued on the main thread and runs at least 100 ms later, after onCreate has
        // returned.
        mGestureInfo.postDelayed(new GestureLoginDelayTask(this),100);

    }

    @Override
    public void initView2() {
        super.initView2();

        mCancelIv.setOnClickListener(new GestureLoginBackClickListener(this));

        // The ic_header placeholder shows until the 300-size avatar loads; with no account the
        // default image in the layout stays.
        if (account != null) {
            Glide.with(this).
                    asBitmap().placeholder(R.drawable.ic_header).
                    load(new MyGlideUrl(account.getAvatar_300())).into(mLogoIv);
        }

        mForgetPwdTv.setOnClickListener(this);
        mPasswordLoginTv.setOnClickListener(this);
        mOtherLoginTv.setOnClickListener(this);

        mGestureLpv.setOnPatternListener(patternListener);

        int account_type=0;

        if(account != null) {
            account_type = account.getAccount_type();

            // Account type 2 is greeted by phone number; any other type is greeted by email.
            if(account_type==2) {
                mGestureInfo.setText(getString(R.string.str_hello_uid) + " " + account.getPhone());
            }else{
                mGestureInfo.setText(getString(R.string.str_hello_uid) + " " + account.getEmail());
            }
        }

        // Sets the tip text and colour and clears the pattern view, so the screen opens in the
        // neutral state.
        applyGestureState(LoginGestureState.DEFAULT);
    }

    /**
     * Reads the persisted count rather than the field, so a limit reached on an earlier visit
     * blocks again at once. At 5 or more it shows a prompt that ignores outside touches. Its OK
     * button is handed to GestureLoginForgetListener together with the window, and its dismissal
     * to GestureLoginDismissListener.
     */
    private void showErrorLimitDialog(){

        gestureErrorTimes = PreferenceManager.getInstance(GestureLoginActivity.this).getInt2("GestureErrorTimes",0);

        if(gestureErrorTimes>=MAX_ERROR_TIMES){
            PromptWindow promptWindow = new PromptWindow(this);
            promptWindow.showTitle(getString(R.string.str_tips));
            promptWindow.showContent(getString(R.string.str_gesture_error_too_much));
            promptWindow.showOkButton(getString(R.string.str_confirm));

            promptWindow.showAtLocation(mGestureInfo, Gravity.CENTER, 0, 0);
            promptWindow.setOutsideTouchable(false);
            promptWindow.setOnDismissListener(new GestureLoginDismissListener(this));

            promptWindow.getOkButton().setOnClickListener(new GestureLoginForgetListener(this,promptWindow));

        }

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
     * Only accountName is refreshed; account is not reloaded, so the greeting and loginWithGesture
     * keep using the account resolved in onCreate.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            accountName=intent.getStringExtra("account");
        }catch (Exception e){
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_forget_gesture:
                Intent forgetIntent = new Intent(GestureLoginActivity.this, LoginActivity.class);
                // Passes the account email under "forget", or null when no account was found.
                forgetIntent.putExtra("forget",account == null ? null : account.getEmail());
                if(!TextUtils.isEmpty(accountName)) {
                    forgetIntent.putExtra("account",accountName);
                }
                startActivity(forgetIntent);
                finish();
                break;

            // Both links open LoginActivity the same way, carrying the account name when there is
            // one.
            case R.id.tv_password_login:
            case R.id.tv_other_login:

                Intent intent = new Intent(GestureLoginActivity.this, LoginActivity.class);
                if(!TextUtils.isEmpty(accountName)) {
                    intent.putExtra("account", accountName);
                }
                startActivity(intent);

                finish();
                break;
        }
    }

    /**
     * 密码登录
     */
    private void loginWithGesture(){

        // Without an account nothing is sent and the pattern view stays enabled.
        if (account == null) {
            return;
        }

        // Milliseconds times 1000; for example, 1234 ms gives a nonce of 1234000, and the hash
        // below is md5 of the stored password followed by "1234000".
        final long nonce = System.currentTimeMillis() * 1000;

        final String pd = UtilSystem.md5(account.getPassword() + Long.toString(nonce));

        CDLogin cdLogin = new CDLogin();
        // Email is preferred; phone and area code are used only when email is empty; if both are
        // empty neither identifier is set.
        if (!TextUtils.isEmpty(account.getEmail()))
            cdLogin.setEmail(account.getEmail());
        else if (!TextUtils.isEmpty(account.getPhone())) {
            cdLogin.setPhone(account.getPhone());
            cdLogin.setArea_code(account.getArea_code());
        }
        cdLogin.setPassword(pd);
        cdLogin.setPwdMd5(account.getPassword());
        // 3 is the same value GestureSettingActivity.saveGesture stores as the account status.
        cdLogin.setStatus(3);
        // verf_data is the pattern hash string stored by GestureSettingActivity.
        cdLogin.setVerf_data(account.getVerf_data());
        cdLogin.setNonce(nonce);

        // Blocks further drawing while the request is in flight; the result goes to
        // GestureLoginResponse.
        mGestureLpv.setEnabled(false);

        BTAccount.getInstance().login(this, cdLogin, new GestureLoginResponse(this));
    }

    /**
     * 监听手势
     */
    public LockPatternView.OnPatternListener patternListener = new GestureLoginPatternListener(this);

    /**
     * These static helpers give the listener classes access to private state and to
     * showErrorLimitDialog and applyGestureState.
     */
    public static Account getAccount(GestureLoginActivity gestureLoginActivity) {
        return gestureLoginActivity.account;
    }

    public static void checkErrorLimit(GestureLoginActivity gestureLoginActivity) {
        gestureLoginActivity.showErrorLimitDialog();
    }

    public static String getAccountName(GestureLoginActivity gestureLoginActivity) {
        return gestureLoginActivity.accountName;
    }

    public static void setGestureState(GestureLoginActivity gestureLoginActivity, LoginGestureState state){
        gestureLoginActivity.applyGestureState(state);
    }

    private void applyGestureState(LoginGestureState state) {
        // The tip text and colour come from the enum constant; ERROR then replaces the text with a
        // longer message.
        mGestureTips.setText(LoginGestureState.getTextRes(state));
        mGestureTips.setTextColor(getResources().getColor(LoginGestureState.getColorRes(state)));
        switch (state) {
            case DEFAULT:
                mGestureLpv.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR: {
                // Increments, persists, then builds the hint. For example, a count of 4 reports 1
                // left, and showErrorLimitDialog below opens the dialog once the stored count
                // reaches 5.
                gestureErrorTimes++;
                PreferenceManager.getInstance(GestureLoginActivity.this).putInt2("GestureErrorTimes",gestureErrorTimes);

                String textFormat = getString(R.string.str_gesture_error_left);
                String hintText = String.format(textFormat,(MAX_ERROR_TIMES - gestureErrorTimes));

                mGestureTips.setText(getString(LoginGestureState.getTextRes(state)) + " " + hintText);
                mGestureLpv.setPattern(LockPatternView.DisplayMode.ERROR);
                // Shows the pattern in error mode for 500 ms before clearing it for another try.
                mGestureLpv.postClearPatternRunnable(500l);

                showErrorLimitDialog();
            }
            break;
            case CORRECT:
                // Only the stored count is reset here; the field is refreshed from it the next
                // time showErrorLimitDialog runs.
                PreferenceManager.getInstance(GestureLoginActivity.this).putInt2("GestureErrorTimes",0);
                mGestureLpv.setPattern(LockPatternView.DisplayMode.DEFAULT);
                XToast.showSuccess(getString(R.string.str_gesture_correct));
                loginWithGesture();
                break;
        }
    }

    /**
     * Each constant pairs a string resource id with a colour resource id for the tip line.
     */
    public enum LoginGestureState {
        DEFAULT(R.string.str_gesture_default, R.color.grayText),
        ERROR(R.string.str_gesture_error, R.color.colorRed),
        CORRECT(R.string.str_gesture_correct, R.color.grayText),;

        private LoginGestureState(int textRes,int colorRes) {
            this.textRes=textRes;
            this.colorRes = colorRes;
        }

        public int textRes;
        public int colorRes;

        public static int getTextRes(LoginGestureState state) {
            return state.textRes;
        }

        public static int getColorRes(LoginGestureState state){
            return state.colorRes;
        }
    }
}
