/*
 * Acts as both the cover view's click handler and the AvatarStudio callback. A tap opens the
 * picker with this object receiving the result, which goes straight to DatingTaDialog.uploadPhoto.
 */
package app.internal.core.ui.dialog;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

/**
 * Cover area: picks a photo (camera or gallery, cropped 3:4) and uploads it for the sign-up.
 */
public class CoverClickListener implements View.OnClickListener, AvatarStudio.CallBack {
    public final DatingTaDialog dialog;

    public CoverClickListener(DatingTaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Taps inside the debounce window are dropped, so only one picker opens.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // The 1080 by 1440 output matches the 3:4 crop aspect, so the cropped photo is scaled
        // evenly.
        new AvatarStudio.Builder(dialog.activity)
                .needCrop(true)
                .setTextColor(dialog.activity.getResources().getColor(R.color.colorMain))
                .dimEnabled(true)
                .setAspect(3, 4)
                .setOutput(1080, 1440)
                .setText(dialog.activity.getString(R.string.camera), dialog.activity.getString(R.string.gallery), dialog.activity.getString(R.string.cancel))
                .show(this);
    }

    @Override
    public void onResult(String path, String originalPath) {
        dialog.uploadPhoto(path);
    }

    @Override
    public void cancel() {
    }
}
