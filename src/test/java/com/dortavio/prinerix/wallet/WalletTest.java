/*
 * Robolectric tests drive the wallet screens against the stub server, with a new signed-in account
 * before each test so that rows are looked up by that account alone. The first test seeds twelve
 * bills, checks the first page of ten and how a row is shown, then asks for more and waits for all
 * twelve. The other two tap the withdraw button and check the gate in order: without real-name
 * auth a PromptWindow refuses; with auth but no Alipay account the prompt leads to
 * BindAlipayActivity; once bound, the WithdrawDialog opens and the server's refusal comes back as
 * a toast. Both withdraw tests end by checking that the server wrote no bill for the account.
 * Server answers arrive asynchronously, so every check after a request polls through
 * TestServer.waitFor.
 */
package com.dortavio.prinerix.wallet;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.BillActivity;
import com.dortavio.prinerix.ui.activity.BindAlipayActivity;
import com.dortavio.prinerix.ui.activity.WalletActivity;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.dialog.WithdrawDialog;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: bills page by page, and the withdraw gate. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private StubServer server;
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // A new account for each test, so bills and user records from other tests on the same
        // server never match this uid.
        uid = WalletSupport.signIn(server);
    }

    @Test
    public void billPageLoadsThenLoadsMore() throws Exception {
        // Twelve bills is two more than the first page of ten checked below, so exactly one
        // load-more is needed to reach twelve.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> bill = new HashMap<>();
            bill.put("account_id", uid);
            bill.put("amount", String.valueOf(i));
            bill.put("desc", "bill " + i);
            // The test expects a bill with side 2 to show its amount negated: amount "12" is shown
            // as "-12".
            bill.put("side", 2L);
            // Worked example: bill 12 gets "10:00:0" + 12 % 10 = "10:00:02", while bill 9 gets
            // ":09", so a first row of bill 12 shows the list is not ordered by this time.
            bill.put("time", "2026-12-01 10:00:0" + (i % 10));
            server.table("bills").add(bill);
        }
        BillActivity activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        // Waits until the first page has been fetched and bound before the rows are read.
        TestServer.waitFor(() -> activity.adapter.getItemCount() == 10);
        View first = activity.mUserRv.getChildAt(0);
        // The first row is the bill inserted last.
        assertEquals("bill 12", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-12", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("2026-12-01 10:00:02", ((TextView) first.findViewById(R.id.tv_time)).getText().toString());

        // Runs the main-thread tasks delayed up to a second after the first load before load-more
        // is requested; the assert requires autoLoadMore to report that it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.mRefreshLayout.autoLoadMore());
        TestServer.waitFor(() -> {
            // Idling inside the poll lets delayed main-thread work of the load-more run between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.adapter.getItemCount() == 12;
        });
        // Index 11, the end of the list, holds the bill inserted first.
        assertEquals("bill 1", activity.adapter.bills.get(11).getDesc());
    }

    @Test
    public void withdrawWithoutRealNameIsRefused() throws Exception {
        // The flag lives on a singleton that outlives each test, so it is cleared before the
        // screen opens.
        LogicRongIM.getInstance().popupShowing = false;
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Without this wait, the click could land before the account's assets have been loaded.
        TestServer.waitFor(() -> WalletActivity.getAssets(activity) != null);

        TestServer.click(activity.findViewById(R.id.btn_withdraw));

        PopupWindow shown = WalletSupport.latestPopup();
        assertTrue(shown instanceof PromptWindow);
        assertTrue(shown.isShowing());
        TextView content = shown.getContentView().findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.str_noreal_popup), content.getText().toString());
        // A refused withdraw must leave no bill on the server for this account.
        assertTrue(WalletSupport.rowsOf(server, "bills", uid).isEmpty());
    }

    @Test
    public void withdrawNeedsAlipayBoundAndServerStillRefuses() throws Exception {
        LogicRongIM.getInstance().popupShowing = false;
        // Real-name auth is set on the server only, so the local account has to be fetched again
        // before the wallet opens.
        server.setRealauth(uid, 1);
        // A one-element array lets the callback lambda set a flag that the poll below reads.
        boolean[] done = {false};
        BTAccount.getInstance().fetchAccount((errno, msg, a) -> done[0] = true);
        TestServer.waitFor(() -> done[0]);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The "not bound" label shows that the wallet has loaded and found no Alipay account.
        TestServer.waitFor(() -> wallet.mBindStateTv.getText().toString().equals(wallet.getString(R.string.str_not_bind)));

        // No Alipay account yet: the prompt leads to the bind screen.
        TestServer.click(wallet.findViewById(R.id.btn_withdraw));
        PopupWindow prompt = WalletSupport.latestPopup();
        assertEquals(wallet.getString(R.string.str_no_bind_alipay_popup),
                ((TextView) prompt.getContentView().findViewById(R.id.tv_content)).getText().toString());
        TestServer.click(prompt.getContentView().findViewById(R.id.btn_ok));
        // Robolectric records the intent but does not launch the activity, so the bind screen is
        // built here from that intent.
        Intent bindIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BindAlipayActivity bind = Robolectric.buildActivity(BindAlipayActivity.class, bindIntent).setup().get();
        ((EditText) bind.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) bind.findViewById(R.id.et_account)).setText("lilei@example.com");
        TestServer.click(bind.findViewById(R.id.btn_bind));
        // Binding makes the wallet reload its Alipay account; this waits for that reload to
        // finish.
        TestServer.waitFor(() -> WalletActivity.getOtcAccount(wallet) != null);
        assertEquals("lilei@example.com", server.user(uid).get("ali_account"));
        assertEquals(wallet.getString(R.string.str_binded), wallet.mBindStateTv.getText().toString());

        // Real name and Alipay set: the dialog opens, and the server refuses the payout.
        TestServer.click(wallet.findViewById(R.id.btn_withdraw));
        WithdrawDialog dialog = (WithdrawDialog) WalletSupport.latestPopup();
        assertEquals("Li Lei", dialog.alipayNameTv.getText().toString());
        // Waits for the three amount tags to be laid out, then picks the first one.
        TestServer.waitFor(() -> dialog.tagRv.getChildCount() == 3);
        TestServer.click(dialog.tagRv.getChildAt(0));
        TestServer.click(dialog.applyWithdrawTv);
        // The refusal comes from the server, so it is awaited as the XToast text rather than read
        // straight away.
        TestServer.waitFor(() -> WalletSupport.toastText().equals("暂不支持提现"));
        assertTrue(WalletSupport.rowsOf(server, "bills", uid).isEmpty());
    }
}
