// Stand-in for the AMap net limiter (obfuscated f_2): b(request, force) answers whether a url may
// be requested, refusing blocked hosts (unless forced); the static a(...) hand the answer or the
// error to a callback.
package com.amap.apis.utils.core.net;

import com.amap.api.services.a.bh;

import java.util.HashSet;
import java.util.Set;

public class f_2 {
    private final Set<String> blockedUrls = new HashSet<>();

    public i_2 b(g_2 request, boolean force) throws bh {
        if (request == null || request.url == null) {
            throw new bh("no request");
        }
        return new i_2(request.url, force || !blockedUrls.contains(request.url));
    }

    public static void a(f_2 limiter, i_2 rule, h_2 callback) {
        if (callback != null) {
            callback.a(rule);
        }
    }

    public static void a(f_2 limiter, bh error, h_2 callback) {
        if (callback != null) {
            callback.a(error);
        }
    }
}
