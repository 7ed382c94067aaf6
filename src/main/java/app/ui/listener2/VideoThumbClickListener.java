package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.VideoListActivity;
import com.dortavio.prinerix.ui.adapter.VideoThumbAdapter;
import com.dortavio.prinerix.uilogic.LogicDataHolder;

/**
 * Tapping a thumbnail either likes that video or opens the player at its position.
 */
public class VideoThumbClickListener implements View.OnClickListener {
    public final VideoThumbAdapter adapter;
    public final int position;

    public VideoThumbClickListener(VideoThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Status 2 routes to likeVideo. Any other status opens VideoListActivity.
        if (VideoThumbAdapter.getVideos(adapter).get(position).getStatus() == 2) {
            adapter.likeVideo(VideoThumbAdapter.getVideos(adapter).get(position));
        } else {
            // Hand the whole list over so the player can page through it
            LogicDataHolder.getInstance().setVideos(VideoThumbAdapter.getVideos(adapter));

            Intent intent = new Intent(VideoThumbAdapter.getContext(adapter), VideoListActivity.class);
            // This index refers to the list just stored in LogicDataHolder, so both must come from
            // one list.
            intent.putExtra("position", position);
            VideoThumbAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
