package app.rong.callback;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;

/**
 * Releases the recorder of the owner's manager and then clears its state.
 */
public class PaomianFinishTask implements Runnable {
    public final PaomianAudioRecordManager.AudioStateOwner owner;

    public PaomianFinishTask(PaomianAudioRecordManager.AudioStateOwner owner) {
        this.owner = owner;
    }

    public void run() {
        // The recorder is released before the state is cleared, so the state is never reset while
        // the recorder is still held.
        PaomianAudioRecordManager.releaseRecorder(this.owner.manager);
        PaomianAudioRecordManager.clearState(this.owner.manager);
    }
}
