/*
 * On click, opens the filter dialog's city picker through FilterDialog.openCityPicker.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.FilterDialog;

public class FilterDialogClickListener implements View.OnClickListener
{
    public final FilterDialog dialog;

    public FilterDialogClickListener(FilterDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        FilterDialog.openCityPicker(dialog);
    }
}
