/*
 * Connects taps on the end view of the organiser's meeting screen to the activity's onEnd handler.
 * Butter Knife's DebouncingOnClickListener keeps onClick for itself and calls the doClick override
 * below.
 */
package app.core.ui.activity.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.MeetingIStartActivity;
import com.dortavio.prinerix.ui.activity.MeetingIStartActivity_ViewBinding;

/**
 * Debounced click that forwards to MeetingIStartActivity.onEnd. The base class ignores rapid repeat taps.
 */
public class MeetingIStartEndClickListener extends DebouncingOnClickListener {
    public final MeetingIStartActivity_ViewBinding binding;
    public final MeetingIStartActivity activity;

    public MeetingIStartEndClickListener(MeetingIStartActivity_ViewBinding binding, MeetingIStartActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed through unchanged, so onEnd receives the view that was tapped.
        activity.onEnd(view);
    }
}
