/*
 * Routes the upload-mode menu on the media page: the recorder entry calls the activity's static
 * start-record hook and the editor entry calls its start-import hook; no state is held beyond the
 * activity.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.dialog.SVideoMenuDialog;

/** 在媒体页面 上传方式（录制或者导入）菜单点击监听 */
public class MediaMenuClickListener implements SVideoMenuDialog.OnMenuItemClickListener {
    public final MediaActivity activity;

    public MediaMenuClickListener(MediaActivity activity) {
        this.activity = activity;
    }

    // 录制点击监听
    @Override
    public void onRecorderClick() {
        MediaActivity.callStartRecord(activity);
    }

    // 导入点击监听
    @Override
    public void onEditorClick() {
        MediaActivity.callStartImport(activity);
    }
}
