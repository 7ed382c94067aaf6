/*
 * Turns download state messages into calls on every listener from DownloadService.a, with msg.what
 * choosing the event: 0 shows a short toast, 1 start, 2 progress, 3 done, 4 cancel and 5 error.
 * Any other what value does nothing. The implicit no-argument Handler constructor binds this
 * handler to the Looper of the thread that creates it, so all these calls run on that thread in
 * the order the messages were queued.
 */
package app.update.handler;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.azhon.appupdate.R;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.service.DownloadService;

import java.io.File;
import java.util.Iterator;

/**
 * Dispatches download state messages to the service's listeners.
 */
public class UpdateDownloadHandler extends Handler {
    private final DownloadService service;
    public UpdateDownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg){
        switch(msg.what) {
            case 0:
                // The service itself serves as the toast's Context.
                Toast.makeText(service, R.string.background_downloading, Toast.LENGTH_SHORT).show();
                break;

            case 1:
                Iterator<OnDownloadListener> iterator_1 = DownloadService.a(service).iterator();
                OnDownloadListener onDownloadListener_1;
                while(iterator_1.hasNext()) {
                    onDownloadListener_1 = iterator_1.next();
                    onDownloadListener_1.start();
                }
                break;

            case 2:
                Iterator<OnDownloadListener> iterator = DownloadService.a(service).iterator();
                OnDownloadListener onDownloadListener;
                while(iterator.hasNext()) {
                    onDownloadListener = iterator.next();
                    // arg1 and arg2 are passed in that order, and their meaning is set by whoever
                    // sends the message.
                    onDownloadListener.downloading(msg.arg1, msg.arg2);
                }
                break;

            case 3:
                Iterator<OnDownloadListener> iterator_3 = DownloadService.a(service).iterator();
                OnDownloadListener onDownloadListener_3;
                while(iterator_3.hasNext()) {
                    onDownloadListener_3 = iterator_3.next();
                    // For what 3, obj must hold a File, and for what 5 an Exception; otherwise the
                    // cast throws ClassCastException.
                    onDownloadListener_3.done((File)msg.obj);
                }
                // DownloadService.b runs only after every listener has received done.
                DownloadService.b(service);
                break;

            case 4:
                Iterator<OnDownloadListener> iterator_4 = DownloadService.a(service).iterator();
                OnDownloadListener onDownloadListener_4;
                while(iterator_4.hasNext()) {
                    onDownloadListener_4 = iterator_4.next();
                    onDownloadListener_4.cancel();
                }
                break;

            case 5:
                Iterator<OnDownloadListener> iterator_5 = DownloadService.a(service).iterator();
                OnDownloadListener onDownloadListener_5;
                while(iterator_5.hasNext()) {
                    onDownloadListener_5 = iterator_5.next();
                    onDownloadListener_5.error((Exception)msg.obj);
                }
        }

    }
}
