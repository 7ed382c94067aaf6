/*
 * Receives an edited photo for a given album index and uploads it to that index. When
 * revertOnCancel is set, cancelling deletes the photo at that index; otherwise cancelling leaves
 * it in place. The second onResult argument is not used.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;

/**
 * UserInfoActivity 中"添加头像"对应的回调
 */
public class UserInfoAvatarUploadCallback implements AvatarStudio.CallBack {
    public final UserInfoActivity activity;
    public final int index;
    public final boolean revertOnCancel;

    public UserInfoAvatarUploadCallback(UserInfoActivity activity, int index, boolean revertOnCancel) {
        this.activity = activity;
        this.index = index;
        this.revertOnCancel = revertOnCancel;
    }

    @Override
    public void cancel() {
        if (this.revertOnCancel) {
            this.activity.deletePhoto(this.index);
        }
    }

    @Override
    public void onResult(String photoPath, String orientation) {
        this.activity.uploadPhoto(photoPath, this.index);
    }
}
