/*
 * Dismisses the WechatViewDialog when the clicked view is tapped, with nothing else done.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.WechatViewDialog;

public class WechatDismissListener2 implements View.OnClickListener {

    public final WechatViewDialog dialog;

    public WechatDismissListener2(WechatViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
