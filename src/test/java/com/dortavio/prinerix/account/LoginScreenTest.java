/*
 * Checks the login screen reached from a fresh launcher start. openLogin goes from the splash
 * screen to LoginActivity and lets two seconds of delayed main-thread work run. The privacy
 * popup's links open pages, and agreeing closes it for good. A guest can choose a sex and enter
 * the main screen without signing in. A country code picked on AreaActivity is shown on the login
 * screen once its result is passed back.
 */
package com.dortavio.prinerix.account;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.AreaActivity;
import com.dortavio.prinerix.ui.activity.HtmlActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen at first start: the privacy policy window, browsing as a guest, the country code. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    @Before
    public void setUp() throws Exception {
        // Only the server start matters here; no account is needed, so the returned server is not
        // kept.
        AccountSupport.start();
    }

    private LoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginActivity login = (LoginActivity) AccountSupport.next(splash, LoginActivity.class);
        // Advances the main looper two seconds of virtual time so that work posted with a delay at
        // login start, such as the policy popup, has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return login;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void privacyPolicyLinksOpenPagesAndAgreementIsAskedOnce() {
        LoginActivity login = openLogin();
        PopupWindow policy = latestPopup();
        assertTrue(policy.isShowing());
        // the whole text fits, so the agree button is enabled once it has been checked
        assertTrue(policy.getContentView().findViewById(R.id.btn_ok).isEnabled());

        TextView text = policy.getContentView().findViewById(R.id.tv_content);
        // All clickable spans over the whole text are collected; the second of the two opens the
        // privacy policy page.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BTConstants.URL_PRIVACY_POLICY, page.getStringExtra("url"));

        // Agreeing closes the popup but must leave the login screen open.
        policy.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(policy.isShowing());
        assertFalse(login.isFinishing());

        openLogin();
        // A second start shows no new popup: the latest one is still the old object, so the
        // agreement was remembered.
        assertEquals(policy, latestPopup());
    }

    @Test
    public void guestPicksSexAndBrowsesMain() {
        LoginActivity login = openLogin();
        // The preview row is the guest entry, which leads to the sex choice on
        // RegisterInfoActivity.
        login.mPreviewRl.performClick();
        RegisterInfoActivity sex = (RegisterInfoActivity) AccountSupport.next(login, RegisterInfoActivity.class);
        sex.findViewById(R.id.tab_female_preview).performClick();
        sex.findViewById(R.id.btn_state0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(sex).getNextStartedActivity().getComponent().getClassName());
        assertFalse(BTAccount.getInstance().isLoggedIn());
        // Picking the female tab is stored as sex 2, even though the user stays signed out.
        assertEquals(2, BTAccount.getInstance().getSex());
    }

    @Test
    public void pickedCountryCodeComesBackToLogin() throws Exception {
        LoginActivity login = openLogin();
        login.mAreaCodeTv.performClick();
        // The request is peeked and kept so the area screen's result can be routed back to login
        // by hand.
        Intent request = shadowOf(login).peekNextStartedActivityForResult().intent;
        AreaActivity area = (AreaActivity) AccountSupport.next(login, AreaActivity.class);
        RecyclerView list = AccountSupport.find(area.getWindow().getDecorView(), RecyclerView.class);
        // The list is loaded asynchronously; three rows are expected, and the second one, at index
        // 1, carries +852.
        TestServer.waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        assertTrue(area.isFinishing());
        // Robolectric does not pass results on its own, so AreaActivity's code and intent are
        // delivered to login here.
        shadowOf(login).receiveResult(request, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("+852", login.mAreaCodeTv.getText().toString());
    }
}
