/*
 * Receives the avatar picker's result and hands only the local file path to the fragment's photo
 * upload. Cancelling the picker triggers nothing here.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.UserFragment;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;

public class AvatarCallback implements AvatarStudio.CallBack {
    private final UserFragment fragment;

    public AvatarCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String path, String avatarUrl) {
        fragment.uploadPhoto(path);
    }

    @Override
    public void cancel() {

    }
}
