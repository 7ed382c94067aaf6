/*
 * Drives playback as the user pages through the video list, reading and writing the list view's
 * current position, playing position, loading flag and no-more-data flag. onInitComplete settles
 * the starting page and starts it, onPageSelected switches to a new page, and onPageRelease stops
 * the page that leaves the screen. Both start paths request more data when fewer than 3 items
 * remain from the page, unless a load is already running or the list is exhausted.
 */
package prinerix.alivideo.listener;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoListView;
import com.dortavio.prinerix.ui.alivideo.video.BaseVideoListAdapter;
import com.dortavio.prinerix.ui.alivideo.video.PagerLayoutManager;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

public class VideoPagerListener implements PagerLayoutManager.OnViewPagerListener {

    public final AlivcVideoListView videoList;

    public VideoPagerListener(AlivcVideoListView videoList) {
        this.videoList = videoList;
    }

    @Override
    public void onInitComplete() {
        Log.e(AlivcVideoListView.TAG, "onInitComplete mCurrentPosition= " + AlivcVideoListView.getCurrentPosition(videoList));
        // The first visible item becomes the current position; NO_POSITION leaves the earlier
        // value in place.
        int pos = AlivcVideoListView.getLinearLayoutManager(videoList).findFirstVisibleItemPosition();
        if (pos != RecyclerView.NO_POSITION) {
            AlivcVideoListView.setCurrentPosition(videoList, pos);
        }
        // Example: with 10 items and pos 8, 10 - 8 = 2 is below 3, so more data is requested; the
        // loading flag is set before loadMore so later calls skip this branch until it is cleared.
        if (AlivcVideoListView.getAdapter(videoList).getItemCount() - pos < 3 && !AlivcVideoListView.isLoading(videoList)
                && !AlivcVideoListView.hasNoMoreData(videoList)) {
            AlivcVideoListView.setLoadingFlag(videoList, true);
            AlivcVideoListView.loadMore(videoList);
        }
        AlivcVideoListView.startPlayback(videoList, AlivcVideoListView.getCurrentPosition(videoList));
        // Setting -1 makes a later onPageSelected for this same page return early, because its
        // check needs the playing position to differ from the page, so the first page is not
        // started twice.
        AlivcVideoListView.setPlayingPosition(videoList, -1);
        AlivcVideoListView.updatePlayback(videoList, AlivcVideoListView.getCurrentPosition(videoList), true);
        Log.e(AlivcVideoListView.TAG, "onInitComplete mCurrentPosition= " + AlivcVideoListView.getCurrentPosition(videoList));
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
        // Only the current page is stopped; releasing any other page is ignored.
        if (AlivcVideoListView.getCurrentPosition(videoList) == position) {
            // Recording the released position lets onPageSelected run in full if the user swipes
            // back to this same page.
            AlivcVideoListView.setPlayingPosition(videoList, position);
            AlivcVideoListView.stopPlayback(videoList);
            // The holder is null when the view is no longer laid out at that position, so the
            // cover reset is skipped.
            BaseVideoListAdapter.BaseHolder holder = (BaseVideoListAdapter.BaseHolder) AlivcVideoListView.getRecyclerView(videoList)
                    .findViewHolderForLayoutPosition(position);
            if (holder != null) {
                holder.getThumbIcon().setVisibility(View.VISIBLE);
                if (holder.getLoadingView() != null) {
                    holder.getLoadingView().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position, boolean isBottom) {
        // Reselecting the current page returns early unless onPageRelease has recorded that page
        // as released.
        if (AlivcVideoListView.getCurrentPosition(videoList) == position
                && AlivcVideoListView.getPlayingPosition(videoList) != position) {
            return;
        }
        int total = AlivcVideoListView.getAdapter(videoList).getItemCount();
        int remain = total - position;
        if (remain < 3 && !AlivcVideoListView.isLoading(videoList) && !AlivcVideoListView.hasNoMoreData(videoList)) {
            AlivcVideoListView.setLoadingFlag(videoList, true);
            AlivcVideoListView.loadMore(videoList);
        }
        // Example: with 10 items, selecting position 9 when no more data exists shows the
        // last-video tip.
        if (total == position + 1 && AlivcVideoListView.hasNoMoreData(videoList)) {
            XToast.showPlain(videoList.getContext().getString(R.string.alivc_little_play_tip_last_video));
        }
        // Playback starts before the current position is updated, and updatePlayback then gets
        // false here, where onInitComplete passes true.
        AlivcVideoListView.startPlayback(videoList, position);
        AlivcVideoListView.setCurrentPosition(videoList, position);
        AlivcVideoListView.updatePlayback(videoList, AlivcVideoListView.getCurrentPosition(videoList), false);
    }
}
