package com.dortavio.prinerix.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.star.lockpattern.widget.LockPatternView;
import com.tlink.prinerix.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;


import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowSystemClock.advanceBy;

/** Starts the app as a user who signed in earlier, and walks to the screens of this area. */
final class AccountSupport {
    static final String PHONE = "+86 13600000001";
    static final String PASSWORD = "secret123";

    private AccountSupport() {
    }

    static StubServer start() throws Exception {
        return TestServer.start();
    }

    /** A stored session as a past login left it: Splash refreshes it from the server and opens MainActivity. */
    static ActivityController<MainActivity> startSignedIn(StubServer server, long uid) throws Exception {
        Account stored = new Account();
        stored.setPhone(PHONE);
        stored.setUid(String.valueOf(uid));
        stored.setToken(server.newSession(uid));
        AccountInfo info = new AccountInfo(PHONE, 2, System.currentTimeMillis());
        info.setExtra(stored.toLocalJson());
        DBCenter.getInstance().saveAccount(info);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TestServer.waitFor(splash::isFinishing);
        return nextScreen(splash, MainActivity.class);
    }

    /** Signs in on the login screen that the app opens at start, with phone and password. */
    static MainActivity logIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginActivity login = (LoginActivity) next(splash, LoginActivity.class);
        login.mPhoneNumEt.setText(PHONE.substring(4));
        login.mPasswordEt.setText(PASSWORD);
        login.mLoginBtn.performClick();
        TestServer.waitFor(login::isFinishing);
        return (MainActivity) next(login, MainActivity.class);
    }

    /** The settings screen, from its row on the "me" tab. */
    static SettingActivity openSettings(MainActivity main) {
        meTab(main).rootView.findViewById(R.id.tv_setting).performClick();
        return (SettingActivity) next(main, SettingActivity.class);
    }

    /** Logs out through the settings' quit row and its prompt. */
    static void quit(SettingActivity setting) {
        later();
        setting.mQuitRl.performClick();
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        prompt.getContentView().findViewById(R.id.btn_ok).performClick();
    }

    /** Draws a pattern through the cells (0..8, row by row) with one finger. */
    static void draw(LockPatternView pad, int... cells) {
        float w = pad.getWidth() / 3f;
        float h = pad.getHeight() / 3f;
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** Picks a new JPEG in the picture menu that the activity just opened (gallery row). */
    static Uri pickPicture(Activity activity) throws Exception {
        ViewGroup menu = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        menu.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        File picture = new File(activity.getCacheDir(), "shot" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Uri uri = Uri.fromFile(picture);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return uri;
    }

    /** The "me" tab, opened by its tab button. */
    static UserFragment meTab(MainActivity main) {
        main.mTabTvs[MainActivity.PAGE_ME].performClick();
        ShadowLooper.idleMainLooper();
        return (UserFragment) main.fragments.get(MainActivity.PAGE_ME);
    }

    /** Builds the activity that from started last, checking its class. */
    static Activity next(Activity from, Class<? extends Activity> type) {
        return nextScreen(from, type).get();
    }

    static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The first view of the type in the tree under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the next click pass NoDoubleClickUtils. */
    static void later() {
        advanceBy(Duration.ofSeconds(1));
    }
}
