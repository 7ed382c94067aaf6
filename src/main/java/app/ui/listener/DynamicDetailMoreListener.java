/*
 * Forwards a tap on the "more" control of the dynamic detail screen to
 * DynamicDetailActivity.onMore, with debouncing dropping rapid repeat taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity_ViewBinding;

public class DynamicDetailMoreListener extends DebouncingOnClickListener {
    public final DynamicDetailActivity_ViewBinding binding;
    public final DynamicDetailActivity activity;

    public DynamicDetailMoreListener(DynamicDetailActivity_ViewBinding binding, DynamicDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed through as is, so onMore receives the view the click came from.
     */
    @Override
    public void doClick(View view) {
        activity.onMore(view);
    }
}
