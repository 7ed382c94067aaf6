package com.dortavio.prinerix.dynamic;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.fragment.DynamicFragment;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Signs an account of the stub server in, publishes through the app's server facade, opens its pages. */
final class DynamicSupport {
    private DynamicSupport() {
    }

    static long signIn(StubServer server, String phone) throws Exception {
        NoDoubleClickUtils.lastClickTime = Long.MIN_VALUE / 2;
        long uid = server.addAccount(phone, "secret1", 1, "w6" + phone);
        TestServer.signIn(server, uid);
        return uid;
    }

    /** Publishes a text dynamic of the signed-in account, with the given topics. */
    static void publish(String text, List<Topic> topics) throws Exception {
        boolean[] done = {false};
        BTMarket.getInstance().publishDynamic(text, new ArrayList<>(), null, "", topics, "", (c, m, d) -> done[0] = true);
        TestServer.waitFor(() -> done[0]);
    }

    /** Another account of the server publishes a text dynamic; the signed-in session stays. */
    static long publishAs(StubServer server, String phone, String text) throws Exception {
        long other = server.addAccount(phone, "secret1", 2, "w6" + phone);
        Account mine = BTAccount.getInstance().getAccount();
        Account account = new Account();
        account.setToken(server.newSession(other));
        account.setLogined(true);
        BTAccount.getInstance().setAccount(account);
        publish(text, new ArrayList<>());
        BTAccount.getInstance().setAccount(mine);
        return other;
    }

    /** The app's main screen, switched to its dynamics page by the page's tab. */
    static DynamicFragment dynamicsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.click(main.findViewById(R.id.tv_tab_dynamic));
        return (DynamicFragment) main.fragments.get(MainActivity.PAGE_DYNAMIC);
    }

    /** The "my dynamics" page as the Me tab opens it. */
    static SCUserDynamicActivity myDynamics(long uid) {
        return Robolectric.buildActivity(SCUserDynamicActivity.class,
                new Intent().putExtra("uid", String.valueOf(uid))).setup().get();
    }

    /** Lays the list out on a tall screen and gives its row at position, or null. */
    static View laidOut(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.getChildAt(position);
    }
}
