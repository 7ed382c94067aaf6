/*
 * Drives the login, register and splash screens under Robolectric against a stub server that setUp
 * starts fresh for each test. Each test checks the screen that comes next and the state left
 * behind: the BTAccount singleton, the server's session map and the local DBCenter database. The
 * login helper fills the form and clicks; tests then poll with TestServer.waitFor until the
 * activity finishes or shows its error row, since the requests complete asynchronously. Session
 * restore is tested by writing an account record straight into DBCenter before SplashActivity is
 * launched.
 */
package com.dortavio.prinerix.trans;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.SplashActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.ui.activity.LoginActivity;
import com.dortavio.prinerix.ui.activity.RegisterActivity;
import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.uilogic.accountDb.AccountInfo;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in jobs of the trans layer against the stub server: login, register, session restore. */
@RunWith(RobolectricTestRunner.class)
public class AccountServerTest {
    /**
     * Holds the accounts, issued sessions (token to uid) and phone codes that the assertions read
     * back.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Sets the "PrivatePolicy" preference to true before any activity is built, so every
        // screen under test starts with that flag already set.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).putBoolean2("PrivatePolicy", true);
    }

    /**
     * The phone is typed without the area code, while server and database keys are "+86 " plus the
     * number, so the screen has to combine the area code field with the phone field.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.mAreaCodeTv.setText("+86");
        activity.mPhoneNumEt.setText(phone);
        activity.mPasswordEt.setText(password);
        // The button must already be enabled with these inputs; input the form rejects fails here,
        // before any request is made.
        assertTrue(activity.mLoginBtn.isEnabled());
        // The click only starts the request; callers wait for its outcome.
        activity.mLoginBtn.performClick();
        return activity;
    }

    @Test
    public void rightPasswordOpensMainAndStoresSession() throws Exception {
        long uid = server.addAccount("+86 13700000001", "secret123", 1, "Tom");
        LoginActivity activity = login("13700000001", "secret123");

        // The login screen finishes itself only after the response has arrived and the next screen
        // has been started.
        TestServer.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Account account = BTAccount.getInstance().getAccount();
        assertTrue(BTAccount.getInstance().isLoggedIn());
        // The app's token must be one the server issued for this uid; an unknown token yields
        // null, and the cast to long then throws.
        assertEquals(uid, (long) server.sessions.get(account.getToken()));
        // Login also stores the account locally under area code plus number; the splash tests
        // write such a record by hand.
        assertNotNull(DBCenter.getInstance().findAccount("+86 13700000001"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        server.addAccount("+86 13700000002", "secret123", 1, "Ann");
        LoginActivity activity = login("13700000002", "wrong1234");

        // The error row appears only once the failure response is handled; its text is compared
        // verbatim.
        TestServer.waitFor(() -> activity.mErrorLl.getVisibility() == View.VISIBLE);
        assertEquals("密码错误", activity.mErrorTv.getText().toString());
        assertFalse(activity.isFinishing());
        // No next activity may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(BTAccount.getInstance().isLoggedIn());
    }

    @Test
    public void unreachableServerEndsInErrorBranch() throws Exception {
        int closedPort;
        // Binding port 0 lets the OS pick a free port, and closing the socket at once leaves
        // nothing listening there, so a connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points the app's base URL at that dead port, so the login request fails to connect
        // instead of getting an answer.
        BTConstants.setBaseUrl("http://127.0.0.1:" + closedPort + "/");
        LoginActivity activity = login("13700000005", "secret123");

        TestServer.waitFor(() -> activity.mErrorLl.getVisibility() == View.VISIBLE);
        // A connection failure must show the no-network string rather than any server message.
        assertEquals(activity.getString(R.string.str_no_network), activity.mErrorTv.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registerWithServerCodeThenLogIn() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.mAreaCodeTv.setText("+86");
        activity.mPhoneNumEt.setText("13700000003");
        // Asking for a code makes the stub record one for this phone; the test polls until it
        // exists and types that same code in.
        activity.mGetPhoneCodeTv.performClick();
        TestServer.waitFor(() -> server.codeFor("+86 13700000003") != null);

        activity.mPhoneCodeEt.setText(server.codeFor("+86 13700000003"));
        activity.mPasswordEt.setText("abc12345");
        activity.mRiskCb.setChecked(true);
        activity.mCreateBtn.performClick();

        TestServer.waitFor(activity::isFinishing);
        // The account now exists on the server.
        Long uid = server.uidOf("+86 13700000003");
        assertNotNull(uid);
        assertEquals(uid, server.sessions.get(BTAccount.getInstance().getAccount().getToken()));
        // no sex yet: the profile form comes next
        assertEquals(RegisterInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the new account signs in with the password it registered
        BTAccount.getInstance().setAccount(null);
        LoginActivity login = login("13700000003", "abc12345");
        TestServer.waitFor(login::isFinishing);
        assertTrue(BTAccount.getInstance().isLoggedIn());
        // Login makes the same choice as registration: the account still lacks its profile data,
        // so RegisterInfoActivity comes next, not MainActivity.
        assertEquals(RegisterInfoActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Stores an account in the local database the way a login does, then starts the app. */
    private SplashActivity startWithStoredAccount(String phone, long uid, String token) {
        Account stored = new Account();
        stored.setPhone(phone);
        // Account keeps the uid as a string.
        stored.setUid(String.valueOf(uid));
        stored.setToken(token);
        AccountInfo info = new AccountInfo(phone, 1, System.currentTimeMillis());
        // The Account's local JSON, carrying phone, uid and token, goes into the record's extra
        // field.
        info.setExtra(stored.toLocalJson());
        DBCenter.getInstance().saveAccount(info);
        // A MAIN/LAUNCHER intent starts the splash as the launcher would.
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void splashRefreshesStoredAccountAndOpensMain() throws Exception {
        long uid = server.addAccount("+86 13700000004", "secret123", 2, "Eve");
        // newSession issues a token the server knows for this uid, so the splash's refresh request
        // succeeds.
        SplashActivity splash = startWithStoredAccount("+86 13700000004", uid, server.newSession(uid));

        TestServer.waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // sex and name came from the server, not from the stored record
        assertEquals(2, BTAccount.getInstance().getAccount().getSex());
        // Sex 2 and this name were set by addAccount on the server; the stored record carried
        // neither.
        assertEquals("Eve", BTAccount.getInstance().getAccount().getAccount_name());
    }

    @Test
    public void splashWithSessionServerNoLongerKnowsOpensLogin() throws Exception {
        long uid = server.addAccount("+86 13700000006", "secret123", 2, "Zoe");
        // A token the server never issued makes the refresh fail, and the splash falls back to the
        // login screen.
        SplashActivity splash = startWithStoredAccount("+86 13700000006", uid, "expired-token");

        TestServer.waitFor(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
