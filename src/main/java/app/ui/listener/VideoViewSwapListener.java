/*
 * Swaps the local and remote video surfaces between their two containers when tapped. It then
 * shows the cached name of the user tagged on the surface now in the remote container.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.ui.activity.AudioCallActivity;
import com.tlink.prinerix.R;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.UserInfo;

public class VideoViewSwapListener implements View.OnClickListener {
    public final AudioCallActivity activity;

    public VideoViewSwapListener(AudioCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any failure, such as a user missing from the cache, is caught and
        // logged, so a tap cannot crash the call screen.
        try {
            SurfaceView localView = (SurfaceView) AudioCallActivity.getLocalViewContainer(activity).getChildAt(0);
            SurfaceView remoteView = (SurfaceView) AudioCallActivity.getRemoteViewContainer(activity).getChildAt(0);
            // Nothing is swapped while either container is still empty.
            if (localView == null || remoteView == null) {
                return;
            }
            // Both containers are emptied before re-adding, because a view still attached to one
            // parent cannot be added to another.
            AudioCallActivity.getRemoteViewContainer(activity).removeAllViews();
            AudioCallActivity.getLocalViewContainer(activity).removeAllViews();
            // The z-order flags flip with the move. The surface entering the local container is
            // drawn on top as a media overlay, and the one entering the remote container is not.
            localView.setZOrderOnTop(false);
            localView.setZOrderMediaOverlay(false);
            AudioCallActivity.getRemoteViewContainer(activity).addView(localView);
            remoteView.setZOrderOnTop(true);
            remoteView.setZOrderMediaOverlay(true);
            AudioCallActivity.getLocalViewContainer(activity).addView(remoteView);

            // The tag of the surface now in the remote container is read as a user id, and a null
            // or empty tag leaves the name label untouched. Otherwise the name is limited to one
            // line and ellipsized at the end.
            if (localView.getTag() != null && !TextUtils.isEmpty(localView.getTag().toString())) {
                UserInfo userInfo = RongContext.getInstance()
                        .getUserInfoFromCache(localView.getTag().toString());

                TextView userNameTextView = (TextView) AudioCallActivity.getVideoContainer(activity)
                        .findViewById(R.id.rc_voip_user_name);
                userNameTextView.setLines(1);
                userNameTextView.setEllipsize(TextUtils.TruncateAt.END);
                userNameTextView.setText(userInfo.getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
