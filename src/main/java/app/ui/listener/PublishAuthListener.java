/*
 * Renews upload credentials when the publish flow reports them expired: an expired cover fetches
 * new cover auth, and an expired video fetches new video auth for the given URL.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.alivideo.publish.OnAuthInfoExpiredListener;

public class PublishAuthListener implements OnAuthInfoExpiredListener {
    public final PublishDynamicActivity activity;
    public PublishAuthListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoverAuthExpired() {
        BTMarket.getInstance().fetchCoverUploadAuth(new PublishUploadAuthResponse(this));
    }

    @Override
    public void onVideoAuthExpired(String video_url) {
        // The response handler differs by kind: PublishUploadAddressResponse here, against
        // PublishUploadAuthResponse for covers.
        BTMarket.getInstance().fetchVideoUploadAuth(video_url, new PublishUploadAddressResponse(this));
    }
}
