/*
 * Handles the server reply that starts a real-identity check. Only when the status is "OK" and the
 * message is "Success" is the response string passed to the check as its token. The check is shown
 * over the top activity, and RealIdentityAuditCallback receives its result. Any other reply shows
 * the server message as an error toast.
 */
package app.chat;

import android.text.TextUtils;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRongIM;

/**
 * starts the real identity check with the token from the remote response
 */
public class RealIdentityStartResponse implements IResponse<String> {

    public final LogicRongIM im;

    public RealIdentityStartResponse(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public void onResponse(String status, final String errorMessage, String response) {
        if (TextUtils.equals(status, "OK") && TextUtils.equals(errorMessage, "Success")) {
            CloudRealIdentityTrigger.start(BaseApplication.getTopActivity(), response, new RealIdentityAuditCallback(this));
        } else {
            XToast.showError(errorMessage);
        }
    }
}
