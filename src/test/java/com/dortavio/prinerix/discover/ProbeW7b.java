package com.dortavio.prinerix.discover;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.fragment.DiscoverFragment;
import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProbeW7b {
    @Test
    public void discover() throws Exception {
        StubServer server = TestServer.start();
        long him = DiscoverSupport.add(server, "13800000791", 1);
        long her = DiscoverSupport.add(server, "13800000792", 2);
        long other = DiscoverSupport.add(server, "13800000793", 1);
        server.user(her).put("age", 25);
        server.likes.add(her + ">" + him);
        DiscoverSupport.signIn(server, him);
        Object[] res = {null};
        com.dortavio.prinerix.trans.BTSweet.getInstance().searchUsers(0, 0, null, 0, 20, (c, m, d) -> res[0] = c + "/" + m + "/" + d);
        TestServer.waitFor(() -> res[0] != null);
        System.out.println("SEARCH " + res[0]);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        DiscoverFragment f = new DiscoverFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.lazyLoad();
        Thread.sleep(1500); org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("STATE list " + f.userList + " adapter " + f.adapter.getItemCount() + " destroyed " + f.isDestroyed() + " page " + f.page);
        TestServer.waitFor(() -> f.adapter.getItemCount() > 0);
        System.out.println("CARDS " + f.adapter.getItemCount() + " " + f.userList.size());
        View row = DiscoverSupport.row(f.mUserRv, 0);
        System.out.println("LIKEVIS " + row.findViewById(R.id.iv_like).getVisibility());
        f.onFilter(null);
        FilterDiscoverDialog d = (FilterDiscoverDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.femaleTab.performClick();
        d.getConfirmButton().performClick();
        TestServer.waitFor(() -> f.userList.size() == 1);
        System.out.println("FILTER " + f.userList.get(0).getAccount_id() + " her " + her);
        row = DiscoverSupport.row(f.mUserRv, 0);
        DiscoverSupport.click(row.findViewById(R.id.iv_like));
        TestServer.waitFor(() -> server.likes.contains(him + ">" + her));
        Thread.sleep(700);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("POP " + p);
    }
}
