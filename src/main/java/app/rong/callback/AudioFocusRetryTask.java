package app.rong.callback;

/**
 * Sets the listener's record manager to state 6.
 */
public class AudioFocusRetryTask implements Runnable {
    public final AnonymousAudioFocusListener listener;

    public AudioFocusRetryTask(AnonymousAudioFocusListener listener) {
        this.listener = listener;
    }

    public void run() {
        // Runs on the manager's handler, posted after audio focus is lost.
        this.listener.manager.setState(6);
    }
}
