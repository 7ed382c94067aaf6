package app.client.ui.fragment.callback;

import android.view.View;

import com.dortavio.prinerix.ui.fragment.MeetingListFragment;

/**
 * Retry click: the loading view shows again, then the meetings reload from the start.
 */
public class MeetingRetryClickListener implements View.OnClickListener {
    public final MeetingListFragment fragment;

    public MeetingRetryClickListener(MeetingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingView.showLoading();
        fragment.refreshMeetings();
    }
}
