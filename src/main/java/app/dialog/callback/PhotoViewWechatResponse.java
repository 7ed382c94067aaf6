/*
 * On a reply with code "OK" and message "Success", stores the CheckWechat result on the photo
 * dialog and refreshes its views. Any other reply leaves the dialog unchanged and shows no error.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.CheckWechat;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;

public class PhotoViewWechatResponse implements IResponse<CheckWechat>
{
    public final PhotoViewDialog dialog;

    public PhotoViewWechatResponse(PhotoViewDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onResponse(String code, String msg, CheckWechat checkWechat) {
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")){
            PhotoViewDialog.setCheckWechat(dialog,checkWechat);
            PhotoViewDialog.refreshViews(dialog);
        }
    }
}
