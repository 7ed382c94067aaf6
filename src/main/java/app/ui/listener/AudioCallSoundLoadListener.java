/*
 * Starts playback of each sample the moment SoundPool finishes loading it.
 */
package app.ui.listener;

import android.media.SoundPool;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final AudioCallActivity activity;

    public AudioCallSoundLoadListener(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Full left and right volume, priority 0, loop count 0 (play once), normal rate 1.
        soundPool.play(sampleId, 1, 1, 0, 0, 1);
    }
}
