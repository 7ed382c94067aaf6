package com.dortavio.prinerix;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Starts the stub server once per test JVM on a free port of this machine and points the app's
 * base URL setting at it; clears the session that the singletons keep between tests.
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
