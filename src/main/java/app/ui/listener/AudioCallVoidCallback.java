/*
 * Response handler for an audio call request that returns no data; onResponse ignores code, msg
 * and payload, so neither success nor failure changes AudioCallActivity.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallVoidCallback implements IResponse<Void> {

    public final AudioCallActivity activity;

    public AudioCallVoidCallback(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Void aVoid) {

    }
}
