/*
 * Image-pick callback for the media page: a chosen file path goes straight to the activity's
 * uploadPhoto, the tag is ignored, and a cancelled pick does nothing.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.view.avatarstudio.AvatarStudio;

/** 在媒体页面 图片选取回调 */
public class MediaAvatarStudioCallback implements AvatarStudio.CallBack {
    public final MediaActivity activity;

    public MediaAvatarStudioCallback(MediaActivity activity) {
        this.activity = activity;
    }

    //在媒体页面 图片选取回调，上传选中的图片
    @Override
    public void onResult(final String path, String tag) {
        activity.uploadPhoto(path);
    }

    @Override
    public void cancel() {
    }
}
