/*
 * Retry click handler for the discover history list: it shows the loading state and then runs the
 * fragment's lazy load again.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.DiscoverHistoryListFragment;

public class DiscoverHistoryClickListener implements View.OnClickListener {
    public final DiscoverHistoryListFragment fragment;

    public DiscoverHistoryClickListener(DiscoverHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Loading is shown first so the view is already in its loading state when the reload
        // starts.
        fragment.loadingView.showLoading();
        fragment.dispatchLazyLoad();
    }
}
