/*
 * Connects taps on the meeting detail's date view to the activity's onDate handler. Butter Knife's
 * DebouncingOnClickListener keeps onClick for itself and calls the doClick override below.
 */
package app.core.ui.activity.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.MeetingDetailActivity;
import com.dortavio.prinerix.ui.activity.MeetingDetailActivity_ViewBinding;

/**
 * Debounced click that forwards to MeetingDetailActivity.onDate. The base class ignores rapid repeat taps.
 */
public class MeetingDetailDateClickListener extends DebouncingOnClickListener {
    public final MeetingDetailActivity_ViewBinding binding;
    public final MeetingDetailActivity activity;

    public MeetingDetailDateClickListener(MeetingDetailActivity_ViewBinding binding, MeetingDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed through unchanged, so onDate receives the view that was
        // actually tapped.
        activity.onDate(view);
    }
}
