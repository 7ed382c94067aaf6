package app.rong.callback;

import com.dortavio.prinerix.component.RongAnonymousAudioRecordManager;

/**
 * Releases the recorder, clears the state and notifies the stop on the callback's manager.
 */
public class AnonymousCleanupTaskC implements Runnable {
    public final RongAnonymousAudioRecordManager.RecordFinishCallback helper;

    public AnonymousCleanupTaskC(RongAnonymousAudioRecordManager.RecordFinishCallback helper) {
        this.helper = helper;
    }

    public void run() {
        // notifyStopped runs last, so whatever it notifies finds the recorder already released and
        // the state already cleared.
        RongAnonymousAudioRecordManager.releaseRecorder(this.helper.manager);
        RongAnonymousAudioRecordManager.clearState(this.helper.manager);
        RongAnonymousAudioRecordManager.notifyStopped(this.helper.manager);
    }
}
