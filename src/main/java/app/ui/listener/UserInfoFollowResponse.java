/*
 * Reply handler for a user info request. It does nothing on an OK/Success reply and otherwise
 * shows the returned message as an error toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.activity.UserInfoActivity;
import com.dortavio.prinerix.ui.view.XToast;

public class UserInfoFollowResponse implements IResponse<String> {
    public final UserInfoActivity activity;

    public UserInfoFollowResponse(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String message, String data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            return;
        }
        XToast.showError(message);
    }
}
