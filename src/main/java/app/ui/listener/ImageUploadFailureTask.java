/*
 * Runs on the UI thread after a failed OSS put and reports the failure to the upload listener, if
 * there is one. The message says either that the screen was destroyed or that there was a network
 * error, and in both cases asks for the upload to be retried.
 */
package app.ui.listener;

public class ImageUploadFailureTask implements Runnable {
    public final ImageUploadCallback uploadCallback;

    public ImageUploadFailureTask(ImageUploadCallback callback) {
        uploadCallback = callback;
    }

    @Override
    public void run() {
        if (uploadCallback.activity.isActivityDestroyed()) {
            if (uploadCallback.listener != null) {
                uploadCallback.listener.onFailed("界面已销毁，请重新上传");
            }
        } else {
            if (uploadCallback.listener != null) {
                uploadCallback.listener.onFailed("网络异常，请重新上传");
            }
        }
    }
}
