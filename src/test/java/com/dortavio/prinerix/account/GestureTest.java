/*
 * Covers the pattern lock across three flows: turning it on in settings, using it on the next
 * start, and turning it off. setPattern signs in, switches the setting on and draws cells 0, 1, 2,
 * 5 twice on the pad. It hands the pad's result back to settings by hand. setPatternAndRestart
 * builds on it by ending that screen and launching the splash screen again, which must open the
 * gesture login. The tests then draw the right or a wrong pattern, or switch the lock off and
 * check the stored account rows.
 */
package com.dortavio.prinerix.account;

import android.content.Intent;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.GestureLoginActivity;
import com.dortavio.prinerix.ui.activity.GestureSettingActivity;
import com.dortavio.prinerix.ui.activity.GestureVerifyActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pattern lock: set in settings, used to sign in on the next start, switched off again. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 1, "Ann");
    }

    /** Draws the same pattern twice on the settings' gesture switch; the screen shows the result. */
    private SettingActivity setPattern() throws Exception {
        SettingActivity setting = AccountSupport.openSettings(AccountSupport.logIn());
        setting.mGestureCb.performClick();
        // Peeking leaves the request in place for AccountSupport.next, and the kept intent is
        // needed to route the pad's result back.
        Intent request = shadowOf(setting).peekNextStartedActivityForResult().intent;
        GestureSettingActivity pad = (GestureSettingActivity) AccountSupport.next(setting, GestureSettingActivity.class);
        // The numbers are pattern cell indexes; the second identical draw confirms the first,
        // after which the pad finishes.
        AccountSupport.draw(pad.patternView, 0, 1, 2, 5);
        AccountSupport.draw(pad.patternView, 0, 1, 2, 5);
        assertTrue(pad.isFinishing());
        // Robolectric does not deliver results between activities by itself, so the pad's result
        // code is passed to settings here, with no data intent.
        shadowOf(setting).receiveResult(request, shadowOf(pad).getResultCode(), null);
        assertTrue(setting.mGestureCb.isChecked());
        AccountSupport.later();
        return setting;
    }

    private GestureLoginActivity setPatternAndRestart() throws Exception {
        AccountSupport.quit(setPattern());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // With a pattern stored, the launcher start is expected to lead to GestureLoginActivity
        // instead of the password login.
        return (GestureLoginActivity) AccountSupport.next(splash, GestureLoginActivity.class);
    }

    @Test
    public void patternSetInSettingsSignsInOnNextStart() throws Exception {
        GestureLoginActivity gesture = setPatternAndRestart();
        // The same four cells that setPattern stored sign the user in.
        AccountSupport.draw(gesture.mGestureLpv, 0, 1, 2, 5);
        TestServer.waitFor(gesture::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(gesture).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BTAccount.getInstance().isLoggedIn());
    }

    @Test
    public void fiveWrongPatternsSendBackToPasswordLogin() throws Exception {
        GestureLoginActivity gesture = setPatternAndRestart();
        // Cells 3, 4, 5, 8 never match the stored 0, 1, 2, 5, so each of the five draws is a
        // failed attempt.
        for (int i = 0; i < 5; i++) {
            AccountSupport.draw(gesture.mGestureLpv, 3, 4, 5, 8);
        }
        assertFalse(BTAccount.getInstance().isLoggedIn());
        // After the fifth failure a popup is shown; its OK button must lead back to the password
        // login screen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_ok).performClick();
        AccountSupport.next(gesture, LoginActivity.class);
    }

    @Test
    public void switchingOffAsksForThePatternAndClearsIt() throws Exception {
        // Another phone signed in on this device before: its stored row stays its own.
        Account other = new Account();
        other.setPhone("+86 13600000002");
        // The row for the other phone is saved with status 1, the value the assertion expects to
        // remain untouched.
        AccountInfo otherRow = new AccountInfo(other.getPhone(), 1, 1L);
        otherRow.setExtra(other.toLocalJson());
        DBCenter.getInstance().saveAccount(otherRow);

        SettingActivity setting = setPattern();
        // With the lock on, clicking the switch again asks for the pattern on
        // GestureVerifyActivity instead of turning it off directly.
        setting.mGestureCb.performClick();
        GestureVerifyActivity verify = (GestureVerifyActivity) AccountSupport.next(setting, GestureVerifyActivity.class);
        AccountSupport.draw(verify.patternView, 0, 1, 2, 5);
        assertTrue(verify.isFinishing());
        // Status 2 on this account's row marks the lock as cleared, while the other row keeps 1
        // and no row is added or lost, leaving two.
        assertEquals(2, DBCenter.getInstance().findAccount(AccountSupport.PHONE).getStatus());
        assertEquals(1, DBCenter.getInstance().findAccount(other.getPhone()).getStatus());
        assertEquals(2, DBCenter.getInstance().getAccountList().size());
    }
}
