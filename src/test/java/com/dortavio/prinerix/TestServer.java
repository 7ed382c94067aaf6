package com.dortavio.prinerix;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the stub server once per test JVM on a free port of this machine and points the app's
 * base URL setting at it; clears what the singletons keep between tests.
 */
public final class TestServer {
    private static int port;

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
        }
        pointAppAt(port);
        BTAccount.getInstance().setAccount(null);
        // The double-click guard keeps its last time across tests while Robolectric resets the clock.
        NoDoubleClickUtils.lastClickTime = Long.MIN_VALUE / 2;
        // Butter Knife re-enables clicks from a queued runnable, which the looper reset drops.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return StubServer.get();
    }

    static void pointAppAt(int port) {
        BTConstants.setBaseUrl("http://127.0.0.1:" + port + "/");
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
}
