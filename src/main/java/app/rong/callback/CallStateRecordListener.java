/*
 * Phone-state listener that sends empty message 6 to the audio record manager when the call state
 * becomes 1.
 */
package app.rong.callback;

import android.telephony.PhoneStateListener;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;

public class CallStateRecordListener extends PhoneStateListener {

    public final PaomianAudioRecordManager manager;

    public CallStateRecordListener(PaomianAudioRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        if (state == 1) {
            manager.sendEmptyMessage(6);
        }
        // The superclass call runs for every state, including 1, after any message is sent.
        super.onCallStateChanged(state, incomingNumber);
    }
}
