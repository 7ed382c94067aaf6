/*
 * Click handler bound to one FilterDialog; each tap hands off entirely to the dialog's reset
 * method, with no checks or debounce of its own.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDialog;

/**
 * Reset text: clears every filter field.
 */
public class FilterResetClickListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public FilterResetClickListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.reset();
    }
}
