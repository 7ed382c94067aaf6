/*
 * Reports a failed video crop on PublishDynamicActivity: it closes the progress dialog if there is
 * one and shows a caution toast chosen from the error code.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class CropErrorRunnable implements Runnable {

    public final PublishTranscodeCallback owner;
    public final int code;

    public CropErrorRunnable(PublishTranscodeCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        // The dialog is fetched through the activity and may be null, so it is checked before
        // dismiss.
        if(PublishDynamicActivity.getProgressDialog(this.owner.activity) != null) {
            PublishDynamicActivity.getProgressDialog(this.owner.activity).dismiss();
        }
        // Only the second listed code shows the unsupported-audio text; the first listed code and
        // every other code show the crop-failed text.
        switch (code) {
            case -20004001:
                XToast.showCaution(this.owner.activity.getString(R.string.alivc_crop_video_tip_crop_failed));
                break;
            case -20004002:
                XToast.showCaution(this.owner.activity.getString(R.string.alivc_crop_video_tip_not_supported_audio));
                break;
            default:
                XToast.showCaution(this.owner.activity.getString(R.string.alivc_crop_video_tip_crop_failed));
        }
    }
}
