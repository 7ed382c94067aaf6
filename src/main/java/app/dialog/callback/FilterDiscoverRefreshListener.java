/*
 * Calls reset() on the discover filter dialog when the view this listener is set on is clicked.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;

public class FilterDiscoverRefreshListener implements View.OnClickListener
{
    public final FilterDiscoverDialog dialog;

    public FilterDiscoverRefreshListener(FilterDiscoverDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.reset();
    }
}
