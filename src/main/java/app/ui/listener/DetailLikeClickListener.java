/*
 * Forwards a click, once the debouncing base class lets it through, to the detail activity's
 * onLike with the clicked view.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity_ViewBinding;

public class DetailLikeClickListener extends DebouncingOnClickListener {
    public final DynamicDetailActivity_ViewBinding binding;
    public final DynamicDetailActivity activity;

    public DetailLikeClickListener(DynamicDetailActivity_ViewBinding binding, DynamicDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Work goes in doClick because the base class's onClick decides whether to call it.
        activity.onLike(v);
    }

}
