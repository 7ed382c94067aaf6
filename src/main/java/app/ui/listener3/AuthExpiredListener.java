/*
 * Reacts to expired upload credentials on the home screen by asking BTMarket for new ones. A cover
 * expiry fetches cover upload auth, handled by UploadAuthResponse; a video expiry fetches auth for
 * the given file path, handled by UploadAuthCallback. Both callbacks receive this listener and
 * reach the fragment through its field.
 */
package app.ui.listener3;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.alivideo.publish.OnAuthInfoExpiredListener;
import com.dortavio.prinerix.ui.fragment.HomeFragment;

public class AuthExpiredListener implements OnAuthInfoExpiredListener {

    public final HomeFragment fragment;

    public AuthExpiredListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCoverAuthExpired() {
        BTMarket.getInstance().fetchCoverUploadAuth(new UploadAuthResponse(this));
    }

    @Override
    public void onVideoAuthExpired(String path) {
        BTMarket.getInstance().fetchVideoUploadAuth(path, new UploadAuthCallback(this));
    }
}
