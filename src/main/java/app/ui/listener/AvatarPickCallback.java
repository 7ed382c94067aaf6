/*
 * Receives the picked avatar from AvatarStudio: the result path is first stored on
 * RegisterInfoActivity, then uploaded as the portrait. The extra argument is ignored, and cancel
 * changes nothing.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.RegisterInfoActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;

public class AvatarPickCallback implements AvatarStudio.CallBack {

    public final AvatarPickClickListener owner;

    public AvatarPickCallback(AvatarPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String path, String extra) {
        RegisterInfoActivity.accessSetAvatarPath(this.owner.activity, path);
        owner.activity.uploadPortrait(path);
    }

    @Override
    public void cancel() {

    }
}
