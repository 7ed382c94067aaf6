/*
 * Positive button of the permission dialog: calls PermissionsActivity.openAppSettingsFrom with the
 * held activity. The dialog and which arguments are not read.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.dortavio.prinerix.ui.activity.PermissionsActivity;

/**
 * PermissionsActivity 中的"确定去设置"回调
 */
public class PermissionsConfirmListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionsConfirmListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionsActivity.openAppSettingsFrom(activity);
    }
}
