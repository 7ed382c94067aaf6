/*
 * Passes every touch event on the view to the list view's gesture detector and returns the
 * detector's result, so the view consumes exactly the events the detector handles.
 */
package prinerix.alivideo.listener;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;

public class VideoTouchListener implements View.OnTouchListener {

    public final AlivcVideoListView videoList;

    public VideoTouchListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return AlivcVideoListView.getGestureDetector(videoList).onTouchEvent(event);
    }
}
