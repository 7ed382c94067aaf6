/*
 * Click handler holding the FilterDialog it was built for; every tap on its view calls dismiss on
 * that dialog.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDialog;

/**
 * Close button: dismisses the filter sheet.
 */
public class FilterCloseClickListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public FilterCloseClickListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
