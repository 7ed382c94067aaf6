package app.core.ui.activity.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.MeetingDetailActivity;

import java.util.List;

/**
 * Receives the meeting notes (category 2) and shows them one per line under the meeting.
 */
public class MeetingDetailLoadCallback implements IResponse<List<String>> {
    public final MeetingDetailActivity activity;

    public MeetingDetailLoadCallback(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<String> notes) {
        // A failed request or a closed screen leaves the notes as they were.
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success") && notes != null) {
            activity.mAttentionTv.setText(TextUtils.join("\n", notes));
        }
    }
}
