package com.dortavio.prinerix;

import android.content.Intent;
import android.net.Uri;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void withoutStoredAccountOpensLoginAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deepLinkMatchingNoRouteStillFinishes() {
        Account account = new Account();
        account.isLogined = true;
        account.setSex(1);
        account.setToken("token");
        BTAccount.getInstance().setAccount(account);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.tlink.prinerix/nowhere/private"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
