/*
 * String response handler holding the audio record manager. Its onResponse ignores rid, msg and
 * data, so any reply, success or error, changes nothing.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.PaomianAudioRecordManager;
import com.dortavio.prinerix.trans.IResponse;

public class NoOpStringResponse2 implements IResponse<String> {
    public final PaomianAudioRecordManager manager;

    public NoOpStringResponse2(PaomianAudioRecordManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String rid, String msg, String data) {
    }
}
