/*
 * Reports player errors. Each error's message is shown as a toast, and a token-expired error also
 * notifies the list view's expiry listener, when one is set.
 */
package prinerix.alivideo.listener;

import android.util.Log;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoErrorListener implements IPlayer.OnErrorListener {

    public final AlivcVideoListView videoList;

    public VideoErrorListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED) {
            if (AlivcVideoListView.getExpiryListener(videoList) != null) {
                // The log entry is written only after the expiry listener exists and has been
                // called.
                AlivcVideoListView.getExpiryListener(videoList).onTimeExpiredError();
                Log.i(AlivcVideoListView.TAG, "刷新鉴权");
            }
        }
        ToastUtils.show(videoList.getContext(), errorInfo.getMsg());
    }
}
