/*
 * Runnable whose run does nothing; it holds only its PublishTranscodeCallback.
 */
package app.ui.listener;

public class EmptyRunnable implements Runnable {

    public final PublishTranscodeCallback owner;

    public EmptyRunnable(PublishTranscodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
