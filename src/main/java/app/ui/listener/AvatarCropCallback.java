/*
 * Receives the avatar studio result and hands the chosen file path to the complaint activity's
 * image upload; a cancel does nothing.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;

public class AvatarCropCallback implements AvatarStudio.CallBack {
    private final ComplaintAvatarClickListener owner;

    public AvatarCropCallback(ComplaintAvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String path, String extra) {
        this.owner.activity.uploadImage(path);
    }

    @Override
    public void cancel() { }
}
