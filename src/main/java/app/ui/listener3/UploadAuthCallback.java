/*
 * Applies freshly fetched video upload credentials to the home screen's publish view. The upload
 * address and auth are set only for an OK/Success reply that carries data while the publish view
 * exists. Any other reply is dropped silently.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.UploadAuth;
import com.dortavio.prinerix.ui.fragment.HomeFragment;

public class UploadAuthCallback implements IResponse<UploadAuth> {

    public final AuthExpiredListener owner;

    public UploadAuthCallback(AuthExpiredListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String code, String msg, UploadAuth data) {
        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")
                && data != null && HomeFragment.getPublishView(owner.fragment) != null) {
            HomeFragment.getPublishView(owner.fragment).setUploadAuth(data.getUploadAddress(), data.getUploadAuth());
        }
    }
}
