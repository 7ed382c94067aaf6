package prinerix.alivideo.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

/**
 * Maps gestures on the video list to actions: a double tap likes the video, a long press opens the
 * long-press menu, and a confirmed single tap toggles playback only for a logged-in user.
 */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final AlivcVideoListView videoList;

    public VideoGestureListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        AlivcVideoListView.likeVideo(videoList);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        AlivcVideoListView.showLongPressMenu(videoList);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // When nobody is logged in, the tap is still consumed but playback is left unchanged.
        if (BaseApplication.getInstance().isLoggedIn()) {
            videoList.togglePlayback();
        }
        return true;
    }

    /**
     * Returning true from onDown lets GestureDetector keep following the gesture; otherwise the
     * taps and presses above would not be reported.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
