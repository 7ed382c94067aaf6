/*
 * Once the player has prepared a video, picks a scale mode from the first video track's aspect
 * ratio, then starts playback unless the list view is paused or hidden.
 */
package prinerix.alivideo.listener;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

import java.util.List;

public class VideoPreparedListener implements IPlayer.OnPreparedListener {

    public final AlivcVideoListView videoList;

    public VideoPreparedListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onPrepared() {
        MediaInfo mediaInfo = AlivcVideoListView.getPlayer(videoList).getMediaInfo();
        List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
        int count = trackInfos.size();//视频 音频 字幕等
        TrackInfo curTrack;
        // Uses the first track whose type is video; later tracks are skipped.
        for (int i = 0; i < count; i++) {
            curTrack = trackInfos.get(i);
            if (curTrack.getType() == TrackInfo.Type.TYPE_VIDEO) {
                // Example: a 720x1280 video gives 0.5625, below 0.6, so it fills the view and its
                // edges are cropped; a 1280x720 video gives about 1.78 and is fitted whole inside
                // the view.
                float sub = (float) curTrack.getVideoWidth() / (float) curTrack.getVideoHeight();
                if (sub < 0.6f) {
                    AlivcVideoListView.getPlayer(videoList).setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

                } else {
                    AlivcVideoListView.getPlayer(videoList).setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                }
                break;
            }
        }

        // When either flag is set, the player is left prepared but not started.
        if (!AlivcVideoListView.isPaused(videoList) && !AlivcVideoListView.isHidden(videoList)) {
            AlivcVideoListView.getPlayer(videoList).start();
        }
    }
}
