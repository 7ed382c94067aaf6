/*
 * Handles the server reply to a follow request for a video's author. It dismisses the loading
 * dialog, then on code "OK" with message "Success" marks the video as followed and shows a success
 * toast; any other reply shows the server message as an error.
 */
package prinerix.alivideo.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.tlink.prinerix.R;

public class FollowResponse implements IResponse<Void> {

    public final AlivcVideoListView videoList;
    public final VideoBean video;

    public FollowResponse(AlivcVideoListView videoList, VideoBean video) {
        this.videoList = videoList;
        this.video = video;
    }

    @Override
    public void onResponse(String code, String message, Void data) {
        XLoadingDialog.create(videoList.getContext()).dismiss();
        if (TextUtils.equals(code, "OK") && TextUtils.equals(message, "Success")) {
            // Only the local flag changes here; unlike the like responses, nothing is broadcast
            // and the account is not refetched.
            video.setIs_follow(true);
            XToast.showSuccess(videoList.getContext().getString(R.string.str_follow_succeed));
        } else {
            XToast.showError(message);
        }
    }
}
