/*
 * Dismisses the discover filter dialog when the view this listener is set on is clicked.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDiscoverDialog;

public class FilterDiscoverCloseListener implements View.OnClickListener
{
    public final FilterDiscoverDialog dialog;

    public FilterDiscoverCloseListener(FilterDiscoverDialog  dialog)
    {
        this.dialog= dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
