/*
 * Handles the reply to the BeautyAuthActivity submission. When errno is "OK" and errmsg is
 * "Success", it shows a success toast and finishes the activity. Otherwise it shows the server
 * message as an error and leaves the form open.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.BeautyAuthActivity;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class SubmitResponse implements IResponse<Void> {

    private final BeautyAuthActivity activity;

    public SubmitResponse(BeautyAuthActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String errmsg, Void value) {

        if (TextUtils.equals(errno, "OK")
                && TextUtils.equals(errmsg, "Success")) {

            XToast.showSuccess(activity.getString(R.string.str_submit_success));
            activity.finish();
        } else {
            XToast.showError(errmsg);
        }
    }
}
