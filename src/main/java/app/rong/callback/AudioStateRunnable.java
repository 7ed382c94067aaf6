/*
 * Runnable that sends the owner's manager a pooled AudioStateMessage with what set to 9 and obj
 * set to the inverse of the captured active flag.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;

import io.rong.imkit.manager.AudioStateMessage;

public class AudioStateRunnable implements Runnable {
    public final boolean active;
    public final PaomianAudioRecordManager.AudioStateOwner owner;

    public AudioStateRunnable(PaomianAudioRecordManager.AudioStateOwner owner, boolean active) {
        this.owner = owner;
        this.active = active;
    }

    @Override
    public void run() {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = 9;
        // obj carries !active, so building the runnable with true sends false, and the other way
        // round.
        message.obj = !this.active;
        this.owner.manager.sendMessage(message);
    }
}
