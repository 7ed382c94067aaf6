/*
 * Relays the player's buffering events to the list view's player listener: loading begin, progress
 * with percent and kbps, and loading end. Each callback reads the listener again and does nothing
 * when it is null, so a listener set or cleared later takes effect on the next event.
 */
package prinerix.alivideo.listener;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoLoadingListener implements IPlayer.OnLoadingStatusListener {

    public final AlivcVideoListView videoList;

    public VideoLoadingListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onLoadingBegin() {
        if (AlivcVideoListView.getPlayerListener(videoList) != null) {
            AlivcVideoListView.getPlayerListener(videoList).onLoadingBegin();
        }
    }

    @Override
    public void onLoadingProgress(int percent, float kbps) {
        if (AlivcVideoListView.getPlayerListener(videoList) != null) {
            AlivcVideoListView.getPlayerListener(videoList).onLoadingProgress(percent, kbps);
        }
    }

    @Override
    public void onLoadingEnd() {
        if (AlivcVideoListView.getPlayerListener(videoList) != null) {
            AlivcVideoListView.getPlayerListener(videoList).onLoadingEnd();
        }
    }
}
