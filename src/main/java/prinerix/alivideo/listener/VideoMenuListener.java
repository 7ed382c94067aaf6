/*
 * Acts on the item chosen from a video's drop-down menu by position: 0 follows the author, 1
 * unfollows, and 2 opens ComplaintActivity for the video. Any other position does nothing.
 */
package prinerix.alivideo.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class VideoMenuListener implements LogicDropMenu.IDropdownResponse {

    public final AlivcVideoListView videoList;
    public final VideoBean video;

    public VideoMenuListener(AlivcVideoListView videoList, VideoBean video) {
        this.videoList = videoList;
        this.video = video;
    }

    @Override
    public void onItemSelected(View parent, int position) {
        if (position == 0) {
            videoList.followAuthor(video);
        } else if (position == 1) {
            videoList.unfollowAuthor(video);
        } else if (position == 2) {
            // The complaint screen is given the video id as "source_id" and the value 3 as "cat".
            Intent intent = new Intent(videoList.getContext(), ComplaintActivity.class);
            intent.putExtra("source_id", video.getVideoId());
            intent.putExtra("cat", 3);
            videoList.getContext().startActivity(intent);
        }
    }
}
