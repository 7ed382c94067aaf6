package app.rong.callback;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;

/**
 * Releases the recorder of the callback's manager and then clears its state.
 */
public class PaomianResetTask implements Runnable {
    public final PaomianAudioRecordManager.RecordingCallback callback;

    public PaomianResetTask(PaomianAudioRecordManager.RecordingCallback callback) {
        this.callback = callback;
    }

    public void run() {
        // The recorder is released before the state is cleared, so the state is never reset while
        // the recorder is still held.
        PaomianAudioRecordManager.releaseRecorder(this.callback.manager);
        PaomianAudioRecordManager.clearState(this.callback.manager);
    }
}
