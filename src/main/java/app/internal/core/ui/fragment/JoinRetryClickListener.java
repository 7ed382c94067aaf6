package app.internal.core.ui.fragment;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MeetingIJoinFragment;

/**
 * Retry click: the loading view shows again, then the meetings reload from the start.
 */
public class JoinRetryClickListener implements View.OnClickListener {
    public final MeetingIJoinFragment fragment;

    public JoinRetryClickListener(MeetingIJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingView.showLoading();
        fragment.refresh();
    }
}
