// Stand-in for AMap search's internal task (obfuscated dn): run() calls a().
package com.amap.api.services.a;

public abstract class dn implements Runnable {
    public abstract void a();

    @Override
    public void run() {
        a();
    }
}
