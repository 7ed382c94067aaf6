/*
 * Send callback for media messages that ignores progress, cancellation, attachment and success,
 * and only logs failures under the record manager's tag.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.RongAnonymousAudioRecordManager;

import io.rong.common.RLog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Media send callback that only logs send errors.
 */
public class MediaSendCallback implements IRongCallback.ISendMediaMessageCallback {
    public final RongAnonymousAudioRecordManager manager;

    public MediaSendCallback(RongAnonymousAudioRecordManager manager) {
        this.manager = manager;
    }

    public void onProgress(Message message, int progress) {
    }

    public void onCanceled(Message message) {
    }

    public void onAttached(Message message) {
    }

    public void onSuccess(Message message) {
    }

    /**
     * Errors are only logged; the message is neither retried nor removed here.
     */
    public void onError(Message message, RongIMClient.ErrorCode code) {
        RLog.d("RongAnonymousAudioRecordManager", "onError = " + code.toString());
    }
}
