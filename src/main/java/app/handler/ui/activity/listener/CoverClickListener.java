/*
 * Serves as both the cover view's click handler and the AvatarStudio callback. A tap builds and
 * shows the picker with this object as its callback, and a non-empty result path is passed to the
 * activity for upload.
 */
package app.handler.ui.activity.listener;

import android.text.TextUtils;
import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.tlink.prinerix.R;

/**
 * Cover of the publish-meeting form: picks a photo from camera or gallery, cropped 4:3, and
 * uploads it through PublishMeetingActivity.uploadCover.
 */
public class CoverClickListener implements View.OnClickListener, AvatarStudio.CallBack {
    public final PublishMeetingActivity activity;

    public CoverClickListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The 1200 by 900 output keeps the same 4:3 ratio as the crop aspect, so the cropped image
        // is scaled without distortion.
        new AvatarStudio.Builder(activity)
                .needCrop(true)
                .setTextColor(activity.getResources().getColor(R.color.colorMain))
                .dimEnabled(true)
                .setAspect(4, 3)
                .setOutput(1200, 900)
                .setText(activity.getString(R.string.camera), activity.getString(R.string.gallery), activity.getString(R.string.cancel))
                .show(this);
    }

    @Override
    public void onResult(String path, String originalPath) {
        // Null or empty paths are skipped, so uploadCover only ever receives a real path.
        if (!TextUtils.isEmpty(path)) {
            activity.uploadCover(path);
        }
    }

    @Override
    public void cancel() {
    }
}
