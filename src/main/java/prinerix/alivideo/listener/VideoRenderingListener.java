/*
 * When the player renders its first frame, hides the cover thumbnail of the current item and tells
 * the player listener that loading has ended.
 */
package prinerix.alivideo.listener;

import android.view.View;

import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.alivideo.video.BaseVideoListAdapter;

public class VideoRenderingListener implements IPlayer.OnRenderingStartListener {

    public final AlivcVideoListView videoList;

    public VideoRenderingListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onRenderingStart() {
        //隐藏当前播放item的cover封面
        BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) AlivcVideoListView.getRecyclerView(videoList)
                .findViewHolderForLayoutPosition(AlivcVideoListView.getCurrentPosition(videoList));
        // The holder is null when the current item is not laid out, and then the cover is left as
        // it is.
        if (holder != null) {
            holder.getThumbIcon().setVisibility(View.GONE);
        }
        // onLoadingEnd is sent here as well as from VideoLoadingListener, so the player listener
        // may receive it more than once for one video.
        if (AlivcVideoListView.getPlayerListener(videoList) != null) {
            AlivcVideoListView.getPlayerListener(videoList).onLoadingEnd();
        }
    }
}
