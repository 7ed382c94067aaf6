// Stand-in for AMap search's internal exception (obfuscated bh).
package com.amap.api.services.a;

public class bh extends Exception {
    public bh(String message) {
        super(message);
    }
}
