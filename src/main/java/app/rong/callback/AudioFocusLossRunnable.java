/*
 * Runnable that sends empty message 6 to the manager held by its RecordAudioFocusListener owner.
 */
package app.rong.callback;

public class AudioFocusLossRunnable implements Runnable {
    public final RecordAudioFocusListener owner;

    public AudioFocusLossRunnable(RecordAudioFocusListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.manager.sendEmptyMessage(6);
    }
}
