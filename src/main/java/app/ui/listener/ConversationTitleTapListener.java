/*
 * Sends a debounced tap to ConversationActivity.onTitle with the tapped view, the same path as
 * ConversationTitleClick. The DebouncingOnClickListener base filters rapid repeat taps, so onTitle
 * is not run twice by one double tap.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.ConversationActivity_ViewBinding;

public class ConversationTitleTapListener extends DebouncingOnClickListener {

    private final ConversationActivity_ViewBinding binding;
    private final ConversationActivity activity;

    public ConversationTitleTapListener(ConversationActivity_ViewBinding binding, ConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.onTitle(view);
    }
}
