/*
 * Completes an unlock request. Every reply first closes the loading dialog. A reply with code "OK"
 * and message "Success" marks the dialog unlocked, shows a confirmation and dismisses it; any
 * other reply shows the server message as an error.
 */
package app.dialog.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class PhotoViewUnlockResponse implements IResponse<String>
{
    public final PhotoViewUnlockClickListener owner;

    public PhotoViewUnlockResponse(PhotoViewUnlockClickListener owner)
    {
        this.owner=owner;
    }

    @Override
    public void onResponse(String code, String msg, String result) {
        XLoadingDialog.with(PhotoViewDialog.getActivity(owner.dialog)).dismiss();
        if(TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")){
            // The dialog is marked unlocked before it is dismissed, so the state is already set
            // when the dismissal runs.
            PhotoViewDialog.setUnlocked(owner.dialog,true);
            XToast.showSuccess(PhotoViewDialog.getActivity(owner.dialog).getString(R.string.str_unlocked));
            owner.dialog.dismiss();
        } else{
            XToast.showError(msg);
        }
    }
}
