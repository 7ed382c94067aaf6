// Stand-in for an AMap net-limit callback (obfuscated h_2): told the rule or the error.
package com.amap.apis.utils.core.net;

import com.amap.api.services.a.bh;

public interface h_2 {
    void a(i_2 rule);

    void a(bh error);
}
