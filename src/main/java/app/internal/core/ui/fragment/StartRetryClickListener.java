package app.internal.core.ui.fragment;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MeetingIStartFragment;

/**
 * Retry click: the loading view shows again, then the meetings reload from the start.
 */
public class StartRetryClickListener implements View.OnClickListener {
    public final MeetingIStartFragment fragment;

    public StartRetryClickListener(MeetingIStartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingView.showLoading();
        fragment.refresh();
    }
}
