/*
 * Replays the radar list's danmaku after a completed round and tracks the round in the fragment's
 * page count.
 */
package app.ui.listener3;

import com.anbetter.danmuku.view.OnDanMuCompleteListener;
import com.dortavio.prinerix.ui.fragment.RadarListFragment;

public class RadarDanmuCompleteListener implements OnDanMuCompleteListener {
    public final RadarListFragment fragment;

    public RadarDanmuCompleteListener(RadarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int roundCompleted, boolean isAllCompleted) {
        // Example: with a stored count of 3, round 4 stores 4 and replays; round 10 or round 2
        // resets the count to 0 with no replay.
        if (roundCompleted < 10 && roundCompleted >= RadarListFragment.getPageCount(fragment)) {
            //记录页码
            RadarListFragment.setPageCount(fragment, roundCompleted);
            fragment.showDanmaku();
        } else {
            //循环到底了
            RadarListFragment.setPageCount(fragment, 0);
        }
    }
}
