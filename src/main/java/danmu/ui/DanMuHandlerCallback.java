/*
 * Drives a self-repeating check on a DanMuSurfaceView: while the collection from
 * DanMuSurfaceView.a is non-empty it runs detectHasCanTouchedDanMus and reposts message 1, and
 * once that collection is empty it stops and calls hasNoCanTouchedDanMus(false) on the listener,
 * if set.
 */
package danmu.ui;

import android.os.Handler;
import android.os.Message;

import com.anbetter.danmuku.DanMuSurfaceView;

public class DanMuHandlerCallback implements Handler.Callback {

    public final DanMuSurfaceView danMuView;

    public DanMuHandlerCallback(DanMuSurfaceView danMuView) {
        this.danMuView = danMuView;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages with any other what value are ignored.
        if (message.what == 1) {
            // check again in 100 ms while the list is not empty
            if (DanMuSurfaceView.a(danMuView).size() > 0) {
                danMuView.detectHasCanTouchedDanMus();
                DanMuSurfaceView.b(danMuView)
                        .sendEmptyMessageDelayed(1, 100L);
            } else {
                DanMuSurfaceView.OnDetectHasCanTouchedDanMusListener listener = danMuView.onDetectHasCanTouchedDanMusListener;
                if (listener != null) {
                    listener.hasNoCanTouchedDanMus(false);
                }
            }
        }
        // Returning false lets the Handler also run its own handleMessage for the message.
        return false;
    }
}
