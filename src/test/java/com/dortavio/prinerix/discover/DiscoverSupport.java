package com.dortavio.prinerix.discover;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import server.StubServer;

/** Signs accounts of the stub server in, clicks views, follows the screens the app opens. */
final class DiscoverSupport {
    private DiscoverSupport() {
    }

    static long add(StubServer server, String phone, int sex) {
        return server.addAccount(phone, "secret1", sex, "w7" + phone);
    }

    /** Makes uid the signed-in account, as login leaves it, and loads its profile. */
    static void signIn(StubServer server, long uid) throws Exception {
        NoDoubleClickUtils.lastClickTime = Long.MIN_VALUE / 2;
        TestServer.signIn(server, uid);
    }

    /** A later tap: the app's and Butter Knife's double-tap guards have let go. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /** Builds the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return TestServer.next(from, type);
    }

    /** The list's row at position once the server's answer has filled it. */
    static View row(RecyclerView list, int position) throws Exception {
        return TestServer.row(list, position);
    }
}
