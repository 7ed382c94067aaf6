/*
 * Opens PropsActivity with an explicit intent built from the activity hosting WechatViewDialog,
 * then dismisses the dialog. The activity is started before the dismiss call.
 */
package app.dialog.callback;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.PropsActivity;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;

public class WechatPropsClickListener implements View.OnClickListener {

    public final WechatViewDialog dialog;

    public WechatPropsClickListener(WechatViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(WechatViewDialog.getActivity(dialog), PropsActivity.class);
        WechatViewDialog.getActivity(dialog).startActivity(intent);
        dialog.dismiss();
    }
}
