package com.dortavio.prinerix.radar;

import android.app.Activity;
import android.content.Intent;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.fragment.PaomianFragment;
import com.dortavio.prinerix.ui.fragment.RadarFragment;
import com.dortavio.prinerix.uilogic.LogicPaomian;
import com.dortavio.prinerix.uilogic.LogicRadar;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import java.util.function.BooleanSupplier;

import io.rong.imlib.RongIMClient;
import server.StubServer;

/** Signs a new account in as a stored session would, and opens the main screen on a page. */
final class RadarSupport {
    private static int phones;
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private RadarSupport() {
    }

    /**
     * Screens that earlier test classes left open stay registered with the app's singletons; a new
     * app process would start without them. Also the pages' static reload throttles start clear.
     */
    static void freshApp() {
        LogicPaomian.getInstance().listeners.clear();
        LogicRadar.getInstance().listeners.clear();
        PaomianFragment.lastClickTime = 0;
        RadarFragment.lastClickTime = 0;
    }

    static long signIn(StubServer server, String name) throws Exception {
        long uid = server.addAccount("+86 1398800" + String.format("%04d", ++phones), "pw123456", 1, name);
        TestServer.signIn(server, uid);
        return uid;
    }

    /** Opens the main screen on a page, once its "me" tab has connected the IM as the signed-in user. */
    static MainActivity openMain(int page) throws InterruptedException {
        MainActivity main = open(MainActivity.class, new Intent().putExtra("main_page", page));
        String me = String.valueOf(BTAccount.getInstance().getAccount().getAccount_id());
        TestServer.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        return main;
    }

    /** Opens a screen; closeAll() destroys it, so its listeners on the app's singletons go too. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(0, controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : OPENED) controller.pause().stop().destroy();
        OPENED.clear();
    }

    /** Like TestServer.waitFor, but lets the clock run (10 ms a step) for animations and delays. */
    static void waitRunning(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Lets about a second of clock run while server answers arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }
}
