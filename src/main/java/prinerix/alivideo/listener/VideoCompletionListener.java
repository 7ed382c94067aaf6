/*
 * When the player finishes a video, asks the list view to start playback again at its current
 * position instead of moving to another item.
 */
package prinerix.alivideo.listener;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoCompletionListener implements IPlayer.OnCompletionListener {

    public final AlivcVideoListView videoList;

    public VideoCompletionListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onCompletion() {
        AlivcVideoListView.startPlayback(videoList, AlivcVideoListView.getCurrentPosition(videoList));
    }
}
