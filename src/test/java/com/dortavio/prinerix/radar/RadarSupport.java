package com.dortavio.prinerix.radar;

import android.content.Intent;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Signs a new account in as a stored session would, and opens the main screen on a page. */
final class RadarSupport {
    private static int phones;

    private RadarSupport() {
    }

    static long signIn(StubServer server, String name) throws Exception {
        long uid = server.addAccount("+86 1390000" + String.format("%04d", ++phones), "pw123456", 1, name);
        Account account = new Account();
        account.setToken(server.newSession(uid));
        BTAccount.getInstance().setAccount(account);
        BTAccount.getInstance().fetchAccount(null);
        TestServer.waitFor(() -> account.isLogined());
        return uid;
    }

    static MainActivity openMain(int page) {
        Intent intent = new Intent().putExtra("main_page", page);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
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
