/*
 * Drives the settings screens of a signed-in account against a stub server and checks the results
 * where they land: in the server's stored user record, in the next activity started, or on the
 * clipboard. Each test starts from a fresh server holding one account. The test signs in, opens
 * settings, clicks through the screens, and then reads state back. Where the app answers
 * asynchronously, the assertions wait behind TestServer.waitFor, because the server's replies come
 * after the click.
 */
package com.dortavio.prinerix.account;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ContractUsActivity;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.dortavio.prinerix.ui.activity.SettingPrivacyActivity;
import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen, opened from the "me" tab: a privacy switch kept on the server, the update
 * check of the version row, log out, and contact us.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Recreated in setUp before every test, so no test sees another's likes, releases or privacy
     * flags.
     */
    private StubServer server;
    /**
     * Id of the one account, used both to sign in and to read its stored record back through
     * server.user.
     */
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        uid = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 1, "Ann");
    }

    @Test
    public void privacySwitchIsKeptOnServerAndShownAgain() throws Exception {
        SettingActivity setting = AccountSupport.openSettings(AccountSupport.startSignedIn(server, uid).get());
        // The screen comes back as a controller, not an activity, so the test can pause, stop and
        // destroy it like leaving it would.
        setting.mPrivacyRl.performClick();
        ActivityController<SettingPrivacyActivity> screen = AccountSupport.nextScreen(setting, SettingPrivacyActivity.class);
        // The checkbox is read only after the privacy data has arrived; before that it would show
        // its default, not the stored value.
        TestServer.waitFor(() -> SettingPrivacyActivity.getPrivacy(screen.get()) != null);
        // A new account starts with hide-distance off, so the click below turns it on.
        assertFalse(screen.get().mHideDistanceCb.isChecked());
        screen.get().mHideDistanceCb.performClick();
        screen.get().mBackIv.performClick();
        screen.pause().stop().destroy();
        // The stored flag is checked only after the screen is gone, so this proves leaving the
        // screen saved it. The flag reads back as 1 once on.
        TestServer.waitFor(() -> Long.valueOf(1).equals(hideDistance()));

        AccountSupport.later();
        setting.mPrivacyRl.performClick();
        // A second, separate screen must load the flag from the server and show it checked.
        SettingPrivacyActivity again = (SettingPrivacyActivity) AccountSupport.next(setting, SettingPrivacyActivity.class);
        TestServer.waitFor(() -> SettingPrivacyActivity.getPrivacy(again) != null);
        assertTrue(again.mHideDistanceCb.isChecked());
    }

    /**
     * Expects the user record to hold a "privacy" map. Returns null while that map has no
     * hide_distance entry, which keeps the wait above polling.
     */
    private Long hideDistance() {
        Object value = ((Map<?, ?>) server.user(uid).get("privacy")).get("hide_distance");
        // Widened to long so the check compares equal whether the server kept an Integer or a
        // Long.
        return value == null ? null : ((Number) value).longValue();
    }

    @Test
    public void versionRowDownloadsANewerReleaseAndOpensItsInstaller() throws Exception {
        byte[] apk = "release 2".getBytes(StandardCharsets.UTF_8);
        // The bytes are placed at the path that the release URL below points to on the same local
        // server, so the app downloads exactly these bytes.
        server.objects.put("vod/prinerix-2.apk", apk);
        server.setRelease(2, "2.0", "http://127.0.0.1:" + server.getPort() + "/vod/prinerix-2.apk", "fixes",
                PrineRixUpdater.MODE_BACKGROUND);
        SettingActivity setting = AccountSupport.openSettings(AccountSupport.startSignedIn(server, uid).get());
        setting.mVersionRl.performClick();

        // A one-slot array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] install = {null};
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps the one that ended the wait.
        TestServer.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer is opened on a local file whose contents must match the served bytes byte
        // for byte.
        assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }

    @Test
    public void logOutLeavesTheLoginEntryThatOpensLogin() throws Exception {
        ActivityController<MainActivity> shell = AccountSupport.startSignedIn(server, uid);
        MainActivity main = shell.get();
        SettingActivity setting = AccountSupport.openSettings(main);
        // Main is paused while settings is in front, so resuming it later mirrors the return to it
        // after log out.
        shell.pause();
        AccountSupport.quit(setting);

        assertTrue(setting.isFinishing());
        assertFalse(BTAccount.getInstance().isLoggedIn());
        shell.resume();
        // Runs the work that resume posted before the me tab's views are read.
        ShadowLooper.idleMainLooper();
        UserFragment me = (UserFragment) main.fragments.get(MainActivity.PAGE_ME);
        View loginEntry = me.rootView.findViewById(R.id.tv_login);
        assertEquals(View.VISIBLE, loginEntry.getVisibility());
        loginEntry.performClick();
        LoginActivity login = (LoginActivity) AccountSupport.next(main, LoginActivity.class);
        // The login screen reached from the entry opens with the phone field already filled.
        assertEquals("13600000001", login.mPhoneNumEt.getText().toString());
    }

    @Test
    public void contactUsCopiesTheContactTextItShows() throws Exception {
        MainActivity main = AccountSupport.startSignedIn(server, uid).get();
        AccountSupport.meTab(main).rootView.findViewById(R.id.tv_contract_us).performClick();
        ContractUsActivity contact = (ContractUsActivity) AccountSupport.next(main, ContractUsActivity.class);
        contact.mContractARl.performClick();

        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip returns
        // null and this line throws.
        String copied = ((ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Ruling out empty text keeps an empty label and an empty clip from passing the equality
        // check.
        assertFalse(copied.isEmpty());
        assertEquals(contact.mContractATv.getText().toString(), copied);
    }
}
