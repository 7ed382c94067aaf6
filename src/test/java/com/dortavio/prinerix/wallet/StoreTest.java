/*
 * Covers buying VIP with Alipay and WeChat in ProductActivity, and buying and using props in
 * PropsActivity and PropsMineActivity. Each test signs in through WalletSupport against a fresh
 * stub server. Outcomes are read from the server's "trades" and "userProps" rows and user record,
 * and from the BTAccount singleton. A VIP purchase completes only when the test both presets the
 * Alipay result and marks the trade paid on the server; otherwise the trade stays at status 1 and
 * the account is not VIP.
 */
package com.dortavio.prinerix.wallet;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.activity.ProductCoinActivity;
import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.dortavio.prinerix.ui.activity.PropsMineActivity;
import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VIP purchase and prop shop: a purchase stays unpaid unless the test itself says paid. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private StubServer server;
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        uid = WalletSupport.signIn(server);
    }

    /** Picks the first VIP product and chooses Alipay in the buy button's menu. */
    private ProductActivity buyFirstVipWithAlipay() throws Exception {
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class).setup().get();
        // Two product rows must be laid out before the first is tapped.
        TestServer.waitFor(() -> activity.mProductRv.getChildCount() == 2);
        TestServer.click(activity.mProductRv.getChildAt(0));
        TestServer.click(activity.mBuyBtn);
        PopupWindow menu = WalletSupport.latestPopup();
        ListView items = menu.getContentView().findViewById(R.id.lv_list);
        // Item 1 of the pay menu is Alipay; the WeChat case below uses item 0.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        return activity;
    }

    @Test
    public void vipPurchaseEndsUnpaidAndAccountStaysNonVip() throws Exception {
        ProductActivity activity = buyFirstVipWithAlipay();
        String failed = activity.getString(R.string.str_pay_failed);
        // startsWith, because the toast may add detail after the failure text.
        TestServer.waitFor(() -> WalletSupport.toastText().startsWith(failed));

        List<Map<String, Object>> trades = WalletSupport.rowsOf(server, "trades", uid);
        assertEquals(1, trades.size());
        assertEquals(1L, ((Number) trades.get(0).get("status")).longValue());
        // Idles the looper two seconds, so any delayed account refresh has run before the account
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(2, BTAccount.getInstance().getAccount().getOwner_type());
        // owner_type 2 is the value the paid test waits for.
        assertNotEquals(2, ((Number) server.user(uid).get("owner_type")).intValue());

        // WeChat: with no WeChat app on the device no trade is even created.
        TestServer.click(activity.mBuyBtn);
        ListView items = WalletSupport.latestPopup().getContentView().findViewById(R.id.lv_list);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        assertEquals(activity.getString(R.string.str_wx_not_install), WalletSupport.toastText());
        // Still one trade: the WeChat attempt added none.
        assertEquals(1, WalletSupport.rowsOf(server, "trades", uid).size());
    }

    @Test
    public void paidTradeStatus3RefreshesAccountToVip() throws Exception {
        // Presets what PayTask returns next.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        ProductActivity activity = buyFirstVipWithAlipay();
        TestServer.waitFor(() -> ProductActivity.getTradeInfo(activity) != null);
        // The trade exists once getTradeInfo is non-null; setTradePaid returns true when the
        // server found that trade number.
        assertTrue(server.setTradePaid(ProductActivity.getTradeInfo(activity).getTrade_num()));

        // Each poll idles the main looper 100 ms, letting scheduled status checks run, until the
        // account shows owner_type 2.
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return BTAccount.getInstance().getAccount().getOwner_type() == 2;
        });
        // vip_remain is 30 here, against 1 after using a card below.
        assertEquals(30, BTAccount.getInstance().getAccount().getVip_remain());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyingPropWithTooFewCoinsOpensCoinScreen() throws Exception {
        PropsActivity activity = Robolectric.buildActivity(PropsActivity.class).setup().get();
        TestServer.waitFor(() -> activity.mPropRv.getChildCount() == 4);
        TestServer.click(activity.mPropRv.getChildAt(0));
        BuyPropDialog dialog = (BuyPropDialog) WalletSupport.latestPopup();
        TestServer.click(dialog.buyView);

        // peek does not consume the intent, so getNextStartedActivity can still take it.
        TestServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductCoinActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(WalletSupport.rowsOf(server, "userProps", uid).isEmpty());
        // No prop row and coin still 0: nothing was bought or charged.
        assertEquals(0L, server.user(uid).get("coin"));
    }

    @Test
    public void boughtVipCardUsedMakesAccountVip() throws Exception {
        // Exactly 10 coins; the balance is 0 after the purchase, so the first prop costs 10.
        server.user(uid).put("coin", 10L);
        PropsActivity shop = Robolectric.buildActivity(PropsActivity.class).setup().get();
        TestServer.waitFor(() -> shop.mPropRv.getChildCount() == 4);
        TestServer.click(shop.mPropRv.getChildAt(0));
        BuyPropDialog dialog = (BuyPropDialog) WalletSupport.latestPopup();
        TestServer.click(dialog.buyView);
        // The dialog closes once the purchase succeeds.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals(0L, server.user(uid).get("coin"));

        TestServer.click(shop.findViewById(R.id.tv_my_props));
        // Built from the intent the "my props" click started.
        PropsMineActivity mine = Robolectric.buildActivity(PropsMineActivity.class,
                shadowOf(shop).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> mine.mPropRv.getChildCount() == 1);
        // The bought card's description is compared verbatim.
        assertEquals("1天后过期", ((TextView) mine.mPropRv.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        TestServer.click(mine.mPropRv.getChildAt(0).findViewById(R.id.tv_use));
        // Confirms use of the card in the popup.
        TestServer.click(WalletSupport.latestPopup().getContentView().findViewById(R.id.btn_ok));
        TestServer.waitFor(() -> BTAccount.getInstance().getAccount().getOwner_type() == 2);
        assertEquals(1, BTAccount.getInstance().getAccount().getVip_remain());
    }
}
