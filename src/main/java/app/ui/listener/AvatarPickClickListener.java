/*
 * Opens the AvatarStudio picker on RegisterInfoActivity when tapped and passes the outcome to
 * AvatarPickCallback. The picker crops at a 3:4 aspect and outputs 1080 by 1440 pixels, the same
 * ratio (1080/3 = 360 = 1440/4). It uses camera, gallery and cancel labels from resources, with
 * the main colour for its text.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;
import com.tlink.prinerix.R;

public class AvatarPickClickListener implements View.OnClickListener {

    public final RegisterInfoActivity activity;

    public AvatarPickClickListener(RegisterInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AvatarStudio.Builder(this.activity)
                .needCrop(true)
                .setTextColor(this.activity.getResources().getColor(R.color.colorMain))
                .dimEnabled(true)
                .setAspect(3, 4)
                .setOutput(1080, 1440)
                .setText(this.activity.getString(R.string.camera), this.activity.getString(R.string.gallery), this.activity.getString(R.string.cancel))
                .show(new AvatarPickCallback(this));
    }

}
