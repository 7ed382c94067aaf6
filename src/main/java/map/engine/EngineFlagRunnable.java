/*
 * Passes the flag as 1 for true or 0 for false, together with the value GLMapEngine.a returns for
 * the engine, to GLMapEngine.a when run.
 */
package map.engine;

import com.autonavi.base.ae.gmap.GLMapEngine;

public class EngineFlagRunnable implements Runnable {

    public final GLMapEngine engine;
    public final boolean enabled;

    public EngineFlagRunnable(GLMapEngine engine, boolean enabled) {
        this.engine = engine;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        GLMapEngine.a(GLMapEngine.a(engine), enabled ? 1 : 0);
    }
}
