/*
 * Closes the HTML activity outright on click, finishing it directly rather than going through
 * back-press handling.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.HtmlActivity;

public class HtmlCloseClickListener implements View.OnClickListener {
    private final HtmlActivity activity;

    public HtmlCloseClickListener(final HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
