/*
 * Quit button of the permission dialog: finishes PermissionsActivity with result code
 * RESULT_CANCELED + 1, which is 1. The caller can tell this apart from RESULT_OK (-1) and
 * RESULT_CANCELED (0).
 */
package app.ui.listener;

import android.app.Activity;
import android.content.DialogInterface;

import com.dortavio.prinerix.ui.activity.PermissionsActivity;

/**
 * PermissionsActivity 中的"退出权限"回调
 */
public class PermissionsQuitListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionsQuitListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED+1);
        activity.finish();
    }
}
