/*
 * Completes the apply request started by PhotoViewApplyClickListener. Every reply first closes the
 * loading dialog. Success then shows the applied message and dismisses the photo dialog; any other
 * reply shows the server message as an error.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class PhotoViewApplyResponse implements IResponse<String>
{
    public final PhotoViewApplyClickListener owner;

    public PhotoViewApplyResponse(PhotoViewApplyClickListener owner)
    {
        this.owner=owner;
    }

    @Override
    public void onResponse(String code, String msg, String result) {
        XLoadingDialog.with(PhotoViewDialog.getActivity(owner.dialog)).dismiss();
        // Success needs both code "OK" and message "Success". TextUtils.equals treats a null code
        // or message as unequal to these.
        if(TextUtils.equals(code, "OK")
                && TextUtils.equals(msg, "Success")){
            XToast.showSuccess(PhotoViewDialog.getActivity(owner.dialog).getString(R.string.str_applied));
            owner.dialog.dismiss();
        } else {
            XToast.showError(msg);
        }
    }
}
