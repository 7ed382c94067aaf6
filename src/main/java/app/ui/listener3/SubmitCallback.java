/*
 * Last step of the chain begun by AudioUploadCallback: on an OK/Success reply it shows the
 * submit-success string and posts DelayedRefreshTask on the fragment's mState2Ll view to run 500
 * ms later; any other reply shows the server message as an error.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class SubmitCallback implements IResponse<Void> {

    public final AudioUploadCallback owner;

    public SubmitCallback(AudioUploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String code, String msg, Void data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            XToast.showSuccess(owner.fragment.getString(R.string.str_submit_success));
            owner.fragment.mState2Ll.postDelayed(new DelayedRefreshTask(this), 500L);
        } else {
            XToast.showError(msg);
        }
    }
}
