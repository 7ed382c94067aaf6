/*
 * Shows the post at a fixed index through the fragment's DanMuHelper when run, so the display can
 * be posted and run later.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.RadarListFragment;

public class RadarPostPlayRunnable implements Runnable {

    public final RadarListFragment fragment;

    public final int index;

    public RadarPostPlayRunnable(RadarListFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        // The size, the null entry and the helper are all checked at run time, so a shorter list,
        // a null post or a missing helper makes the run do nothing.
        if (index < RadarListFragment.getPosts(fragment).size() && RadarListFragment.getPosts(fragment).get(index) != null && RadarListFragment.getDanMuHelper(fragment) != null) {
            RadarListFragment.getDanMuHelper(fragment).showPost(RadarListFragment.getPosts(fragment).get(index), false);
        }
    }
}
