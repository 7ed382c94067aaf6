/*
 * Retry button handler for the media list that first switches the loading view to its loading
 * state and then calls refreshData.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MediaListFragment;

public class MediaRetryClickListener implements View.OnClickListener {
    public final MediaListFragment fragment;

    public MediaRetryClickListener(MediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.showLoading();
        fragment.refreshData();
    }
}
