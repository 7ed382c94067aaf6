/*
 * Sends a click to the conversation activity's onMore, passing along the clicked view.
 * ButterKnife's debouncing base class drops any click that comes before it re-enables itself, so a
 * quick double tap leads to one call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.activity.ConversationActivity_ViewBinding;

public class ConversationMoreClick extends DebouncingOnClickListener {
    public final ConversationActivity activity;
    public final ConversationActivity_ViewBinding binding;

    public ConversationMoreClick(ConversationActivity_ViewBinding binding, ConversationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onMore(v);
    }
}
