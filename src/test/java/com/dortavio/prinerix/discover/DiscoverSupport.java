package com.dortavio.prinerix.discover;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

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
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at position once the server's answer has filled it. */
    static View row(RecyclerView list, int position) throws Exception {
        TestServer.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 10000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
