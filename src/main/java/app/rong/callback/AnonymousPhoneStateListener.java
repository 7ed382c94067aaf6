/*
 * Listens for telephony call-state changes and sets the shared record manager to state 6 when a
 * call starts ringing.
 */
package app.rong.callback;

import android.telephony.PhoneStateListener;

import com.dortavio.prinerix.component.RongAnonymousAudioRecordManager;

/**
 * Moves the record manager to state 6 when the phone starts ringing.
 */
public class AnonymousPhoneStateListener extends PhoneStateListener {
    public final RongAnonymousAudioRecordManager manager;

    public AnonymousPhoneStateListener(RongAnonymousAudioRecordManager manager) {
        this.manager = manager;
    }

    public void onCallStateChanged(int state, String incomingNumber) {
        // 1 is TelephonyManager.CALL_STATE_RINGING; idle (0) and off-hook (2) leave the manager
        // untouched, and every state still reaches the base class.
        if(state == 1) {
            this.manager.setState(6);
        }

        super.onCallStateChanged(state, incomingNumber);
    }
}
