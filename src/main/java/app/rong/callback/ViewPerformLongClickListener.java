package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongMessageItemProvider;

/**
 * Passes a long click on to the wrapped view and returns its result.
 */
public class ViewPerformLongClickListener implements View.OnLongClickListener {
    public final RongMessageItemProvider provider;
    public final View view;

    public ViewPerformLongClickListener(RongMessageItemProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    public boolean onLongClick(View v) {
        // The wrapped view's result decides whether the long press is consumed. Setting this on
        // that view itself would recurse without end.
        return this.view.performLongClick();
    }
}
