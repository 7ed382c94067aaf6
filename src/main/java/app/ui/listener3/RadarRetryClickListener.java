/*
 * Retry button handler for the radar list that switches the loading view to its loading state
 * before calling loadPosts again. The clicked view is not used.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.RadarListFragment;

public class RadarRetryClickListener implements View.OnClickListener {
    public final RadarListFragment fragment;

    public RadarRetryClickListener(RadarListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.showLoading();
        fragment.loadPosts();
    }
}
