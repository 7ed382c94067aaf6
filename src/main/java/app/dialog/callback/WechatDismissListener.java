/*
 * Popup dismiss listener for WechatViewDialog that restores the activity background alpha to 1
 * and, if the dialog reports checked, notifies LogicPush listeners with "updateWechatNumb".
 */
package app.dialog.callback;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.ui.dialog.WechatViewDialog;
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.utils.UtilSystem;

/**
 * 恢复activity背景样式
 */
public class WechatDismissListener implements PopupWindow.OnDismissListener {
    private final WechatViewDialog dialog;
    private final Activity activity;

    public WechatDismissListener(final WechatViewDialog dialog, final Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity, 1f);
        // Alpha is restored on every dismiss; the notification goes out only when isChecked is
        // true at dismiss time.
        if(dialog.isChecked()){
            LogicPush.getInstance().notifyListeners("updateWechatNumb");
        }
    }
}
