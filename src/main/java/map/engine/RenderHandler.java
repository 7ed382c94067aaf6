package map.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.base.ae.gmap.GLMapRender;

public class RenderHandler extends Handler {

    public final GLMapRender renderer;

    public RenderHandler(GLMapRender render, Looper looper) {
        super(looper);
        this.renderer = render;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // the message carries a Runnable to run on this looper
            case 100:
                // msg.obj must be a Runnable: anything else throws ClassCastException, null throws
                // NullPointerException.
                Runnable runnable = (Runnable) msg.obj;
                runnable.run();
                break;
            // request a render while the map is in render mode 0
            case 10:
                // Only when GLMapRender.a is false and a map is attached.
                if (!GLMapRender.a(renderer)) {

                    IAMap map = renderer.n;
                    if (map != null && map.getRenderMode() == 0) {
                        renderer.n.requestRender();
                    }
                }

                break;
        }
    }
}
