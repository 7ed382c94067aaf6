/*
 * Walks from the launcher through the login screen to the forgotten-password screen and back to a
 * working sign-in. The account is created with a password that differs from
 * AccountSupport.PASSWORD. A reset therefore only succeeds if the code the server issued is typed
 * back and the new password replaces the old one.
 */
package com.dortavio.prinerix.account;

import android.content.Intent;

import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.ForgetPasswordActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Forgotten password: a code from the server sets a new password, which then signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        // The old password differs from AccountSupport.PASSWORD, so the final logIn only passes if
        // the reset really changed it.
        server.addAccount(AccountSupport.PHONE, "old-pass1", 1, "Ann");
    }

    @Test
    public void newPasswordFromCodeSignsIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        LoginActivity login = (LoginActivity) AccountSupport.next(splash, LoginActivity.class);
        login.mForgetPwdTv.performClick();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AccountSupport.next(login, ForgetPasswordActivity.class);
        // Only the part of PHONE after its first four characters is typed into the number field.
        forget.mPhoneNumEt.setText(AccountSupport.PHONE.substring(4));
        forget.mGetPhoneCodeTv.performClick();
        // The code is read back from the server, which holds it per phone number, instead of from
        // any message.
        TestServer.waitFor(() -> server.codeFor(AccountSupport.PHONE) != null);
        forget.mPhoneCodeEt.setText(server.codeFor(AccountSupport.PHONE));
        forget.mPasswordEt.setText(AccountSupport.PASSWORD);
        forget.mNextBtn.performClick();
        // The screen finishing is taken as the reset having been accepted before signing in is
        // tried.
        TestServer.waitFor(forget::isFinishing);

        // signing in with the new password reaches MainActivity
        AccountSupport.logIn();
    }
}
