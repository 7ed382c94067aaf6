/*
 * Debounced click handler for the dynamic-detail screen's thumb control. Each accepted click is
 * forwarded to the activity's onThumb with the clicked view, while the view binding is only held.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity_ViewBinding;

public class DynamicThumbClickListener extends DebouncingOnClickListener {
    public final DynamicDetailActivity_ViewBinding binding;
    public final DynamicDetailActivity activity;
    public DynamicThumbClickListener(DynamicDetailActivity_ViewBinding binding, DynamicDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onThumb(view);
    }
}
