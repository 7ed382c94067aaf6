/*
 * Closes the video list: any click on the attached view finishes VideoListActivity.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.VideoListActivity;

public class VideoListCloseListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public VideoListCloseListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
