/*
 * Click forwarder that ignores the clicked view v and performs a click on the stored view instead.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongMessageItemProvider;

/**
 * Passes a click on to the wrapped view.
 */
public class ViewPerformClickListener implements View.OnClickListener {
    public final RongMessageItemProvider provider;
    public final View view;

    public ViewPerformClickListener(RongMessageItemProvider provider, View view) {
        this.provider = provider;
        this.view = view;
    }

    public void onClick(View v) {
        // performClick runs the stored view's own click listener, if it has one.
        this.view.performClick();
    }
}
