/*
 * Middle step of an avatar update. On an OK/Success reply it fetches the account again and lets
 * AccountRefreshResponse reload the photos; any other reply shows the server message as an error
 * toast.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.ui.view.XToast;

public class SubmitResponse2 implements IResponse<String> {
    public final AvatarUploadCallback owner;

    public SubmitResponse2(AvatarUploadCallback avatarUploadCallback) {
        owner = avatarUploadCallback;
    }

    @Override
    public void onResponse(String s, String s1, String s2) {
        if (TextUtils.equals(s, "OK") && TextUtils.equals(s1, "Success")) {
            BTAccount.getInstance().fetchAccount(new AccountRefreshResponse(this));
        } else {
            XToast.showError(s1);
        }
    }
}
