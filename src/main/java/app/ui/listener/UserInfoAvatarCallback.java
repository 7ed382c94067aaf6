/*
 * Receives the avatar editor result. photoPath is stored on UserInfoActivity first, then the image
 * at path is uploaded as the portrait. Cancelling does nothing.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;

/**
 * UserInfoActivity 中"修改头像"回调
 */
public class UserInfoAvatarCallback implements AvatarStudio.CallBack {
    public final UserInfoActivity activity;

    public UserInfoAvatarCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onResult(String path, String photoPath) {
        UserInfoActivity.accessSetCurrentPhotoPath(activity, photoPath);
        this.activity.uploadPortrait(path);
    }
}
