/*
 * Server callback for the meeting publish request, holding the PublishMeetingActivity that sent
 * it.
 */
package app.handler.ui.activity.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

/**
 * Result of publishing a meeting: success closes the form, anything else shows the message.
 */
public class SubmitMeetingCallback implements IResponse<Void> {
    public final PublishMeetingActivity activity;

    public SubmitMeetingCallback(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        // The loading dialog is closed before the destroyed check, so it is dismissed on every
        // path.
        XLoadingDialog.with(activity).dismiss();
        // A destroyed activity gets no toast and no finish call, since the reply can arrive after
        // the screen is gone.
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            activity.finish();
        } else {
            XToast.showError(msg);
        }
    }
}
