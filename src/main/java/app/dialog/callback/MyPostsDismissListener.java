/*
 * PopupWindow dismiss listener for MyPostsDialog that restores the activity background to full
 * brightness.
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.MyPostsDialog;

/**
 * 恢复背景亮度
 */
public class MyPostsDismissListener implements PopupWindow.OnDismissListener {
    public final MyPostsDialog dialog;
    public final Activity activity;

    public MyPostsDismissListener(MyPostsDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // 1.0f is full brightness and runs on each dismissal, however the popup was closed.
        MyPostsDialog.dimBackground(activity, 1.0f);
    }
}
