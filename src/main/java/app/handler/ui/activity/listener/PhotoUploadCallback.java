package app.handler.ui.activity.listener;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

import java.io.File;

/**
 * Result of the cover upload. On success the uploaded URL becomes the cover's tag, which onSubmit
 * sends, and the local file is shown in the cover view.
 */
public class PhotoUploadCallback implements IResponse<String> {
    public final PublishMeetingActivity activity;
    public final String filePath;

    public PhotoUploadCallback(PublishMeetingActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onResponse(String code, String msg, String url) {
        XLoadingDialog.with(activity).dismiss();
        if (activity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success") && !TextUtils.isEmpty(url)) {
            activity.mUIDIv.setTag(url);
            Glide.with(activity).load(new File(filePath)).into(activity.mUIDIv);
        } else {
            XToast.showError(msg);
        }
    }
}
