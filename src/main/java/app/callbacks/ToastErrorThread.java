/*
 * Worker thread that shows a long toast, prefixed with "Progress Error:", using the CrashHandler's
 * context.
 */
package app.callbacks;

import android.os.Looper;
import android.widget.Toast;

import com.dortavio.prinerix.utils.CrashHandler;

public class ToastErrorThread extends Thread {

    public final CrashHandler handler;
    public final String message;

    public ToastErrorThread(CrashHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        // A Looper must exist before a Toast can be made off the main thread; loop() then keeps
        // this thread running to process the toast.
        Looper.prepare();
        Toast.makeText(CrashHandler.getContext(handler),
                "Progress Error:" + message, Toast.LENGTH_LONG)
                .show();
        Looper.loop();
    }

}
