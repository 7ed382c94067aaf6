package app.core.ui.dialog.callback;

import com.dortavio.prinerix.ui.dialog.WechatViewDialog;

import app.dialog.callback.WechatDismissListener2;

/**
 * Close button of WechatViewDialog, under the name the dialog imports; the dismiss itself is
 * WechatDismissListener2's.
 */
public class WechatCloseListener extends WechatDismissListener2 {

    public WechatCloseListener(WechatViewDialog dialog) {
        super(dialog);
    }
}
