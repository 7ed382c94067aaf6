/*
 * Audio-focus listener for the record manager. On AUDIOFOCUS_LOSS it abandons focus, clears the
 * manager's stored listener and posts an AudioFocusLossRunnable to the main handler, which sends
 * message 6.
 */
package app.rong.callback;

import android.media.AudioManager;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;

import io.rong.common.RLog;

public class RecordAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final PaomianAudioRecordManager manager;

    public RecordAudioFocusListener(PaomianAudioRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        RLog.d("PaomianAudioRecordManager", "OnAudioFocusChangeListener " + focusChange);

        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

            PaomianAudioRecordManager.getAudioManager(this.manager).abandonAudioFocus(PaomianAudioRecordManager.getAudioFocusListener(this.manager));

            // After focus is abandoned, the manager holds no listener until one is set again.
            // Focus changes other than AUDIOFOCUS_LOSS are only logged.
            PaomianAudioRecordManager.setAudioFocusListener(this.manager, null);

            // Posting to the main handler means the message is sent from that handler's thread,
            // not from the focus callback.
            PaomianAudioRecordManager.getMainHandler(this.manager).post(new AudioFocusLossRunnable(this));
        }
    }
}
