/*
 * Checks that an account kept on the device is enough to reconnect IM on a fresh launch. The test
 * signs in once through the login screen, then clears the in-memory account and logs out of RongIM
 * to mimic a process restart. It then launches the splash screen as the launcher would and follows
 * it to MainActivity. It passes once RongIM's current user id matches the id the stub server
 * handed out.
 */
package com.dortavio.prinerix.im;

import android.content.Intent;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void startWithStoredAccountConnectsIm() throws Exception {
        StubServer server = TestServer.start();
        String phone = ImSupport.newPhone();
        long uid = server.addAccount("+86 " + phone, "secret123", 1, "Ann");
        // The main screen from this login is torn down so that only state kept outside it can
        // carry into the launch below.
        ImSupport.loginController(phone).pause().stop().destroy();
        // The process ends: the session and the IM connection are gone, the local account stays.
        BTAccount.getInstance().setAccount(null);
        RongIM.getInstance().logout();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The splash screen starts the next screen asynchronously, so the test polls until a start
        // is queued. getNextStartedActivity then takes that start off the queue.
        TestServer.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();

        // addAccount returns a long, but RongIM reports the current user id as a string, so the id
        // is compared as text.
        TestServer.waitFor(() -> String.valueOf(uid).equals(RongIM.getInstance().getCurrentUserId()));
    }
}
