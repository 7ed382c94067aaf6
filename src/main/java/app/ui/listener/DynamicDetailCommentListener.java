/*
 * Forwards a comment tap on the dynamic detail screen to DynamicDetailActivity.onComment, with
 * Butter Knife's debouncing dropping rapid repeat taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity_ViewBinding;

public class DynamicDetailCommentListener extends DebouncingOnClickListener {
    public final DynamicDetailActivity_ViewBinding binding;
    public final DynamicDetailActivity activity;

    public DynamicDetailCommentListener(DynamicDetailActivity_ViewBinding binding, DynamicDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed through as is, so onComment receives the view the click came from.
     */
    @Override
    public void doClick(View view) {
        activity.onComment(view);
    }
}
