package app.internal.core.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.fragment.MeetingFragment;
import com.dortavio.prinerix.ui.fragment.MeetingFragment_ViewBinding;

/**
 * Bound click handler for the publish button; the debouncing base drops rapid repeat clicks
 * before they reach onPublish.
 */
public class PublishClickListener extends DebouncingOnClickListener {
    public final MeetingFragment_ViewBinding binding;
    public final MeetingFragment fragment;

    public PublishClickListener(MeetingFragment_ViewBinding binding, MeetingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onPublish(view);
    }
}
