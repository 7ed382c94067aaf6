package app.core.ui.activity.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

/**
 * Result of ending a meeting's sign-up. On success the meeting is shown as finished (status 3),
 * the same label and colour the screen uses for a finished meeting.
 */
public class MeetingEndCallback implements IResponse<Void> {
    public final MeetingIStartActivity activity;

    public MeetingEndCallback(MeetingIStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        XLoadingDialog.with(activity).dismiss();
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            MeetingInfo meetingInfo = MeetingIStartActivity.getMeetingInfo(activity);
            if (meetingInfo != null) {
                meetingInfo.setStatus(3);
            }
            activity.mStatusTv.setText(R.string.str_meeting_status_finished);
            activity.mStatusTv.setTextColor(activity.getResources().getColor(R.color.grayText));
        } else {
            XToast.showError(msg);
        }
    }
}
