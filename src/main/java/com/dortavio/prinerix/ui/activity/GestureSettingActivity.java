/*
 * Lets the user draw and confirm a new lock pattern. GesturePatternListener drives the flow: it
 * keeps the first drawing through setCells and getCells and reports each step through
 * setGestureState into applyGestureState. On CONFIRMCORRECT the pattern is hashed and stored as
 * the current account's verf_data with account status 3 in the local store; the screen then
 * returns result 1 and finishes. If the screen is destroyed unconfirmed after being opened with
 * "cancel_setting" true, onDestroy saves the account with status 2 instead.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternIndicator;
import com.star.lockpattern.widget.LockPatternView;
import com.tlink.prinerix.R;

import app.ui.listener.GestureCloseClickListener;
import app.ui.listener.GesturePatternListener;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class GestureSettingActivity extends BaseActivity {

    public TextView cancelTv;
    public LockPatternIndicator indicator;
    public LockPatternView patternView;
    public TextView gestureInfoTv;
    public TextView gestureTipsTv;

    /**
     * Set only in CONFIRMCORRECT, before finish, so onDestroy skips the status-2 save after a
     * successful setup.
     */
    public boolean confirmed = false;
    /**
     * Defaults to false, so leaving early changes nothing unless the caller asked for it.
     */
    public boolean cancelSetting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gesture_setting);

        try {
            cancelSetting=getIntent().getBooleanExtra("cancel_setting",false);
        }catch (Exception e){

        }

        initView2();

    }

    @Override
    public void initView2() {
        super.initView2();

        // Views are looked up by id, so this must follow setContentView.
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new GestureCloseClickListener(this));

        indicator = (LockPatternIndicator) findViewById(R.id.lpi_indicator);
        patternView = (LockPatternView) findViewById(R.id.lpv_gesture);
        patternView.setOnPatternListener(patternListener);

        gestureInfoTv = (TextView) findViewById(R.id.tv_gesture_info);
        gestureTipsTv = (TextView) findViewById(R.id.tv_gesture_tips);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Both conditions are required: an unconfirmed exit from a screen opened without the flag
        // leaves the stored account untouched.
        if(!confirmed&&cancelSetting){
            Account account = BTAccount.getInstance().getAccount();
            if(account!=null) {
                account.setAccount_status(2);
                // Email is the key when non-empty, otherwise the phone number; this matches
                // saveGesture.
                String accountName="";
                if(!TextUtils.isEmpty(account.getEmail())){
                    accountName=account.getEmail();
                }else{
                    accountName=account.getPhone();
                }
                long createdTime=System.currentTimeMillis();
                // The row carries status 2, the current time and the account's local JSON, the
                // same form GestureLoginActivity later reads back with fromLocalJson.
                AccountInfo accountInfo = new AccountInfo(accountName, 2, createdTime);
                String content = account.toLocalJson();
                accountInfo.setExtra(content);
                DBCenter.getInstance().saveAccount(accountInfo);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Holds the first drawn pattern between draws; it stays null until the listener calls
     * setCells.
     */
    public List<LockPatternView.Cell> cells = null;


    /**
     * Takes a raw List so the listener class can pass cells without generic types.
     */
    public static void setGestureState(GestureSettingActivity gestureActivity, SetupGestureState state, List cells){
        gestureActivity.applyGestureState(state,cells);
    }
    private void applyGestureState(SetupGestureState state, List<LockPatternView.Cell> cells){
        gestureInfoTv.setTextColor(getResources().getColor(SetupGestureState.getColorRes(state)));
        gestureInfoTv.setText(SetupGestureState.getTextRes(state));

        switch (state) {
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                // Shows the first pattern on the indicator, then clears the drawing area for the
                // next draw.
                updateIndicator();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            // A too-short pattern only resets the view; the red message comes from the enum
            // colour.
            case LESSERROR:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The mismatch stays visible in error mode for 500 ms, then clears.
                patternView.postClearPatternRunnable(500l);
                break;
            case CONFIRMCORRECT:
                // Set before saveGesture and finish so that onDestroy, which runs later, sees it.
                confirmed = true;
                saveGesture(cells);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                XToast.showSuccess(getString(R.string.str_create_gesture_confirm_correct));
                setResult(1);
                finish();
                break;
        }
    }

    private void updateIndicator(){
        // Leaves the indicator unchanged when no first pattern has been stored yet.
        if( cells == null ){
            return;
        }
        indicator.setIndicator(cells);
    }

    private void saveGesture(List<LockPatternView.Cell> cells) {
        byte[] data = LockPatternUtil.patternToHash(cells);
        Account account = BTAccount.getInstance().getAccount();

        if(account!=null) {
            account.setAccount_status(3);
            try {
                // ISO-8859-1 maps each byte 0 to 255 to one char, so the hash bytes survive as a
                // string one-to-one; for example, byte 0xE9 becomes U+00E9. Java guarantees this
                // charset, so the catch does not run in practice.
                String verf_data=new String(data,"ISO-8859-1");
                account.setVerf_data(verf_data);
            }catch (UnsupportedEncodingException e){

            }
            String accountName="";
            if(!TextUtils.isEmpty(account.getEmail())){
                accountName=account.getEmail();
            }else{
                accountName=account.getPhone();
            }
            long createdTime=System.currentTimeMillis();

            // Status 3 is the value GestureLoginActivity later sends in its login request.
            AccountInfo accountInfo = new AccountInfo(accountName, 3, createdTime);
            String content = account.toLocalJson();
            accountInfo.setExtra(content);
            DBCenter.getInstance().saveAccount(accountInfo);

        }

    }

    /**
     * 监听手势
     */
    public LockPatternView.OnPatternListener patternListener = new GesturePatternListener(this);

    public static LockPatternView getPatternView(GestureSettingActivity gestureActivity) {
        return gestureActivity.patternView;
    }

    /**
     * Returns the same list it stores.
     */
    public static List setCells(GestureSettingActivity gestureActivity, List cells) {
        gestureActivity.cells = cells;
        return cells;
    }

    public static List getCells(GestureSettingActivity gestureActivity) {
        return gestureActivity.cells;
    }

    /**
     * Each setup step pairs its message string id with its text colour id.
     */
    public enum SetupGestureState {

        DEFAULT(R.string.str_create_gesture_default, R.color.grayText),
        CORRECT(R.string.str_create_gesture_correct, R.color.grayText),
        LESSERROR(R.string.str_create_gesture_less_error, R.color.colorRed),
        CONFIRMERROR(R.string.str_create_gesture_confirm_error, R.color.colorRed),
        CONFIRMCORRECT(R.string.str_create_gesture_confirm_correct, R.color.grayText),;


        private SetupGestureState(int textRes,int colorRes) {
            this.textRes=textRes;
            this.colorRes = colorRes;
        }

        public int textRes;
        public int colorRes;

        public static int getTextRes(SetupGestureState state) {
            return state.textRes;
        }
        public static int getColorRes(SetupGestureState state) {
            return state.colorRes;
        }
    }
}
