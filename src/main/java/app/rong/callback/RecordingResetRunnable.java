/*
 * Runnable that finishes and then resets the recording of its owner's manager.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;

public class RecordingResetRunnable implements Runnable {

    public final PaomianAudioRecordManager.RecordResetOwner owner;

    public RecordingResetRunnable(PaomianAudioRecordManager.RecordResetOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // finishRecording runs before resetRecording, so the reset happens only after the
        // recording has been finished.
        PaomianAudioRecordManager.finishRecording(this.owner.manager);
        PaomianAudioRecordManager.resetRecording(this.owner.manager);
    }
}
