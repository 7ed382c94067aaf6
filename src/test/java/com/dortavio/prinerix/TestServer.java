package com.dortavio.prinerix;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.utils.HttpUtils;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import io.rong.imkit.RongIM;

import org.robolectric.Robolectric;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh stub server for each test on a free port of this machine and points the app's
 * base URL setting at it; clears what the singletons keep between tests.
 */
public final class TestServer {
    private static int port;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        // A fresh server each test: its store starts empty.
        port = StubServer.start(0);
        pointAppAt(port);
        dropEarlierTestsSingletons();
        BTAccount.getInstance().setAccount(null);
        // The double-click guard keeps its last time across tests while Robolectric resets the clock.
        NoDoubleClickUtils.lastClickTime = Long.MIN_VALUE / 2;
        // Butter Knife re-enables clicks from a queued runnable, which the looper reset drops.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Animations off, as a device's setting can ask: Robolectric runs the frames of an endless
        // animation (the match page's balloon) without end while it idles the looper.
        ValueAnimator.setDurationScale(0f);
        return StubServer.get();
    }

    /**
     * Registered in META-INF/services: before Robolectric clears the last test's application, its
     * server calls end and its image loads finish, so no late answer lands on the next test's setup,
     * which idles the main looper before it makes the application.
     */
    public static final class EndCallsBetweenTests implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                dropCalls();
                // Image loads still on their way would post their results too: wait till Glide's threads rest.
                long end = System.currentTimeMillis() + 5000;
                for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < end; Thread.sleep(10)) {
                    quiet = imagesLoading() ? 0 : quiet + 1;
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean imagesLoading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("glide-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Ends the server calls a test left running, so their answers don't reach another test. */
    private static void dropCalls() throws InterruptedException {
        OkHttpClient client = HttpUtils.client;
        if (client != null) {
            client.dispatcher().cancelAll();
            long end = System.currentTimeMillis() + 5000;
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
        if (HttpUtils.instance != null) {
            HttpUtils.instance.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Singletons that keep the first test's Context or listeners are made anew; the ones
     * BaseApplication sets up again in each test's onCreate stay.
     */
    private static void dropEarlierTestsSingletons() throws Exception {
        String[] names = {"utils.PreferenceManager", "utils.AnimationUtil", "utils.GPSUtils",
                "component.PaomianAudioRecordManager", "component.RongAnonymousAudioRecordManager",
                "uilogic.LogicDynamic", "uilogic.LogicMeeting", "uilogic.LogicDiscover", "uilogic.LogicMutiSelect",
                "uilogic.LogicUserState", "uilogic.LogicJump", "uilogic.LogicRadar", "uilogic.LogicPaomian",
                "uilogic.LogicPublish", "uilogic.LogicDropMenu", "uilogic.LogicPush", "uilogic.LogicGps",
                "uilogic.LogicDataHolder", "uilogic.LogicRongIM"};
        // The IM stand-in lives as long as the JVM: unread observers of earlier tests' screens go.
        for (String name : new String[]{"observers", "reported"}) {
            Field field = RongIM.class.getDeclaredField(name);
            field.setAccessible(true);
            ((java.util.Map<?, ?>) field.get(RongIM.getInstance())).clear();
        }
        for (String name : names) {
            Class<?> type = Class.forName("com.dortavio.prinerix." + name);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    static void pointAppAt(int port) {
        BTConstants.setBaseUrl("http://127.0.0.1:" + port + "/");
    }

    /** Makes uid the signed-in account, as a login leaves it, and waits for its profile from the server. */
    public static void signIn(StubServer server, long uid) throws InterruptedException {
        Account account = new Account();
        account.setToken(server.newSession(uid));
        account.setUid(String.valueOf(uid));
        account.setAccount_id(uid);
        account.setLogined(true);
        BTAccount.getInstance().setAccount(account);
        boolean[] done = {false};
        BTAccount.getInstance().fetchAccount((errno, msg, a) -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** Runs the main looper until the condition holds, as server answers arrive on it; 10 s at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(20);
        }
    }
    /** A later tap: the app's and Butter Knife's double-tap guards have let go; what it posted runs. */
    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Builds the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's row at position once the server's answer has filled it. */
    public static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 10000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
