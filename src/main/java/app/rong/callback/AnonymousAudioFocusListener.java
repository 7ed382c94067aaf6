package app.rong.callback;

import android.media.AudioManager;

import com.dortavio.prinerix.component.RongAnonymousAudioRecordManager;

import io.rong.common.RLog;

/**
 * On audio focus loss, abandons the focus, clears the manager's focus listener
 * and posts a task that moves the manager to state 6.
 */
public class AnonymousAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RongAnonymousAudioRecordManager manager;

    public AnonymousAudioFocusListener(RongAnonymousAudioRecordManager manager) {
        this.manager = manager;
    }

    public void onAudioFocusChange(int focusChange) {
        RLog.d("RongAnonymousAudioRecordManager", "OnAudioFocusChangeListener " + focusChange);
            // -1 is AudioManager.AUDIOFOCUS_LOSS; transient losses and gains are only logged.
            // Focus is abandoned with the registered listener before that field is cleared. The
            // state change is posted, not run here.
            if(focusChange == -1) {
                RongAnonymousAudioRecordManager.getAudioManager(this.manager).abandonAudioFocus(RongAnonymousAudioRecordManager.getFocusListener(this.manager));
                RongAnonymousAudioRecordManager.setFocusListener(this.manager, (AudioManager.OnAudioFocusChangeListener)null);
                RongAnonymousAudioRecordManager.getHandler(this.manager).post(new AudioFocusRetryTask(this));
            }

    }
}
