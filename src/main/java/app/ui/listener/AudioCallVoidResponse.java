/*
 * Callback for a request with no result body; onResponse ignores the code, message and activity,
 * so success and failure are handled alike.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.AudioCallActivity;

public class AudioCallVoidResponse implements IResponse<Void> {

    public final AudioCallActivity activity;

    public AudioCallVoidResponse(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Void aVoid) {
    }
}
