/*
 * On click, opens an avatar studio sheet for the complaint screen with camera, gallery and cancel
 * texts in the main colour, no dimming, cropping on at a 1:1 aspect, and sends the result to an
 * AvatarCropCallback.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.tlink.prinerix.R;

public class ComplaintAvatarClickListener implements View.OnClickListener {
    /**
     * Package-visible so AvatarCropCallback can reach the activity for the upload.
     */
    final ComplaintActivity activity;

    public ComplaintAvatarClickListener(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AvatarStudio.Builder(this.activity)
                .dimEnabled(false).setTextColor(this.activity.getResources().getColor(R.color.colorMain))
                .needCrop(true)
                .setAspect(1, 1)
                .setText(this.activity.getString(R.string.camera),
                        this.activity.getString(R.string.gallery),
                        this.activity.getString(R.string.cancel))
                .show(new AvatarCropCallback(this));
    }
}
