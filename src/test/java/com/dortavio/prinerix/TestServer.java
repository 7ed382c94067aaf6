package com.dortavio.prinerix;

import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;

import server.StubServer;

/**
 * Starts the stub server once per test JVM on a free port of this machine and points the app's
 * base URL setting at it; clears the session that the singletons keep between tests.
 */
final class TestServer {
    private static int port;

    private TestServer() {
    }

    static synchronized StubServer start() throws Exception {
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
}
