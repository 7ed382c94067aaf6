/*
 * Stores the check result on WechatViewDialog and redraws its content, but only for an "OK" reply
 * with "Success". Any other reply leaves the previous result and content as they were.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.CheckWechat;
import com.dortavio.prinerix.ui.dialog.WechatViewDialog;

public class WechatCheckResponse implements IResponse<CheckWechat> {

    public final WechatViewDialog dialog;

    public WechatCheckResponse(WechatViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String code, String msg, CheckWechat data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            WechatViewDialog.setCheckWechat(dialog, data);
            WechatViewDialog.refreshContent(dialog);
        }
    }
}
