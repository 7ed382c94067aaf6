/*
 * Runnable that puts a boolean into a pooled AudioStateMessage and hands it to the manager's state
 * handler when the task runs.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.RongAnonymousAudioRecordManager;

import io.rong.imkit.manager.AudioStateMessage;

/**
 * Sends a state message with what = 9 and the negated flag to the callback's manager.
 */
public class AudioStateMessageTask implements Runnable {
    public final RongAnonymousAudioRecordManager.RecordStateCallback helper;
    public final boolean stopped;

    public AudioStateMessageTask(RongAnonymousAudioRecordManager.RecordStateCallback helper, boolean stopped) {
        this.helper = helper;
        this.stopped = stopped;
    }

    public void run() {
        AudioStateMessage message = AudioStateMessage.obtain();
        message.what = 9;
        // XOR with true negates the flag, so stopped=true sends obj=false and stopped=false sends
        // obj=true, autoboxed to Boolean.
        message.obj = this.stopped ^ true;
        helper.manager.handleStateMessage(message);
    }
}
