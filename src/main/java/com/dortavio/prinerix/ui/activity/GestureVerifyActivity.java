/*
 * Asks the signed-in user to redraw their pattern and, on success, switches the account to the
 * status given by the "status" extra. GestureVerifyPatternListener reports each outcome through
 * setGestureState into applyGestureState. CORRECT leads to finishVerification, which updates the
 * account held by BTAccount, clears its stored pattern hash and saves it to the local store; the
 * screen then returns result 2 and finishes. Cancelling goes through GestureVerifyCloseListener.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.star.lockpattern.widget.LockPatternView;
import com.tlink.prinerix.R;

import app.ui.listener.GestureVerifyCloseListener;
import app.ui.listener.GestureVerifyPatternListener;

public class GestureVerifyActivity extends BaseActivity {

    public TextView cancelTv;
    public ImageView logoIv;
    public LockPatternView patternView;
    public TextView gestureInfoTv;
    public TextView gestureTipsTv;

    /**
     * Defaults to 2 when the extra is absent or unreadable; it is refreshed in onNewIntent and
     * read only by finishVerification.
     */
    public int status = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gesture_verify);

        try {
            status=getIntent().getIntExtra("status",2);
        }catch (Exception e){

        }

        initView2();

    }

    @Override
    public void initView2() {
        super.initView2();
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new GestureVerifyCloseListener(this));

        logoIv=(ImageView)findViewById(R.id.iv_logo);
        // Uses the currently signed-in account's 168-size avatar; with no account the layout's
        // default image stays.
        Account account = BTAccount.getInstance().getAccount();
        if(account!=null)
            Glide.with(this).
                    asBitmap().placeholder(R.drawable.ic_header).
                    load(new MyGlideUrl(account.getAvatar_168())).into(logoIv);

        patternView = (LockPatternView) findViewById(R.id.lpv_gesture);
        patternView.setOnPatternListener(patternListener);

        gestureInfoTv = (TextView) findViewById(R.id.tv_gesture_info);
        gestureTipsTv = (TextView) findViewById(R.id.tv_gesture_tips);
        // Starts with the neutral tip text and an empty pattern view.
        applyGestureState(VerifyGestureState.DEFAULT);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            status=intent.getIntExtra("status",2);
        }catch (Exception e){

        }
    }

    /**
     * 监听手势
     */
    public LockPatternView.OnPatternListener patternListener = new GestureVerifyPatternListener(this);

    public static LockPatternView getPatternView(GestureVerifyActivity gestureActivity) {
        return gestureActivity.patternView;
    }

    /**
     * Even without an account the screen still returns result 2 and finishes, but nothing is
     * saved.
     */
    private void finishVerification(){
        Account account = BTAccount.getInstance().getAccount();

        if(account!=null){

            account.setAccount_status(status);
            // Clears the pattern hash on the in-memory account before it is turned into JSON and
            // stored.
            account.setVerf_data(null);

            // The row is keyed by the account email.
            AccountInfo accountInfo = new AccountInfo(account.getEmail(), status, System.currentTimeMillis());
            String content = account.toLocalJson();
            accountInfo.setExtra(content);
            DBCenter.getInstance().saveAccount(accountInfo);
        }
        setResult(2);
        finish();

    }


    public static void setGestureState(GestureVerifyActivity gestureActivity, VerifyGestureState state){
        gestureActivity.applyGestureState(state);
    }
    private void applyGestureState(VerifyGestureState state){
        gestureTipsTv.setText(VerifyGestureState.getTextRes(state));
        gestureTipsTv.setTextColor(getResources().getColor(VerifyGestureState.getColorRes(state)));
        switch (state) {
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            // No failure count is kept here: a wrong pattern only flashes in error mode for 500 ms
            // and can be retried.
            case ERROR:
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.postClearPatternRunnable(500l);
                break;
            case CORRECT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                XToast.showSuccess(getString(R.string.str_gesture_correct));
                finishVerification();
                break;
        }
    }

    /**
     * Each state pairs the tip string id with its colour id.
     */
    public enum VerifyGestureState {
        DEFAULT(R.string.str_gesture_default, R.color.grayText),
        ERROR(R.string.str_gesture_error, R.color.colorRed),
        CORRECT(R.string.str_gesture_correct, R.color.grayText),;

        private VerifyGestureState(int textRes, int colorRes){
            this.textRes = textRes;
            this.colorRes = colorRes;
        }

        public int textRes;
        public int colorRes;
        public static int getTextRes(VerifyGestureState state) {
            return state.textRes;
        }
        public static int getColorRes(VerifyGestureState state){
            return state.colorRes;
        }
    }
}
