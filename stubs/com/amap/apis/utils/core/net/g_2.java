// Stand-in for an AMap net-limit request (obfuscated g_2): the url a rule is asked for.
package com.amap.apis.utils.core.net;

public class g_2 {
    public final String url;

    public g_2(String url) {
        this.url = url;
    }
}
