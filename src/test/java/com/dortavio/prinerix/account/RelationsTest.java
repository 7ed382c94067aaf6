/*
 * Reads two relation lists from the server for a signed-in account. The blacklist is opened from
 * settings, and the follow list is opened from the "me" tab. Relations are seeded as "me>other"
 * strings in the server's sets before the app starts. Each test waits for the adapter to hold one
 * item, then idles the looper so the row views exist before they are read.
 */
package com.dortavio.prinerix.account;

import android.widget.TextView;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.BlackListActivity;
import com.dortavio.prinerix.ui.activity.MineFollowActivity;
import com.dortavio.prinerix.ui.activity.SettingActivity;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/** The blacklist (from settings) and the follow list (from the "me" tab), read from the server. */
@RunWith(RobolectricTestRunner.class)
public class RelationsTest {
    private StubServer server;
    private long me;
    private long other;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        me = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 1, "Ann");
        other = server.addAccount("+86 13600000002", "other1234", 2, "Bea");
    }

    @Test
    public void unblockOnBlacklistRowClearsItOnServer() throws Exception {
        // The entry has the form blocker id, ">", blocked id.
        server.blacks.add(me + ">" + other);
        SettingActivity setting = AccountSupport.openSettings(AccountSupport.startSignedIn(server, me).get());
        setting.mBlacklistRl.performClick();
        BlackListActivity list = (BlackListActivity) AccountSupport.next(setting, BlackListActivity.class);
        TestServer.waitFor(() -> list.adapter.getItemCount() == 1);
        // The adapter has the item, but its row view only exists after the main looper runs the
        // layout.
        ShadowLooper.idleMainLooper();
        TextView name = list.mUserRv.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("Bea", name.getText().toString());

        list.mUserRv.getChildAt(0).findViewById(R.id.tv_block).performClick();
        // Unblocking the row must remove the entry from the server's set.
        TestServer.waitFor(() -> server.blacks.isEmpty());
    }

    @Test
    public void followEntryListsFollowedUsers() throws Exception {
        server.follows.add(me + ">" + other);
        MainActivity main = AccountSupport.startSignedIn(server, me).get();
        AccountSupport.meTab(main).rootView.findViewById(R.id.tv_follow).performClick();
        MineFollowActivity list = (MineFollowActivity) AccountSupport.next(main, MineFollowActivity.class);
        TestServer.waitFor(() -> list.followAdapter.getItemCount() == 1);
        ShadowLooper.idleMainLooper();
        TextView name = list.mUserRv.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("Bea", name.getText().toString());
        // The row's follow button shows the followed label, since the relation already exists.
        assertEquals(list.getString(R.string.str_followed),
                ((TextView) list.mUserRv.getChildAt(0).findViewById(R.id.tv_follow)).getText().toString());
    }
}
