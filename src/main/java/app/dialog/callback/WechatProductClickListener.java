/*
 * Opens ProductActivity with an explicit intent built from the activity hosting WechatViewDialog,
 * then dismisses the dialog. The activity is started before the dismiss call.
 */
package app.dialog.callback;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.ProductActivity;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;

public class WechatProductClickListener implements View.OnClickListener {

    public final WechatViewDialog dialog;

    public WechatProductClickListener(WechatViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(WechatViewDialog.getActivity(dialog), ProductActivity.class);
        WechatViewDialog.getActivity(dialog).startActivity(intent);
        dialog.dismiss();
    }

}
