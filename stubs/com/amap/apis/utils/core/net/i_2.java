// Stand-in for an AMap net-limit rule answer (obfuscated i_2): whether the request may go out.
package com.amap.apis.utils.core.net;

public class i_2 {
    public final String url;
    public final boolean allowed;

    public i_2(String url, boolean allowed) {
        this.url = url;
        this.allowed = allowed;
    }
}
