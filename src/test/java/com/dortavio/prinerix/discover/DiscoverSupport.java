package com.dortavio.prinerix.discover;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import server.StubServer;

/** Adds accounts to the stub server and signs them in. */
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
}
