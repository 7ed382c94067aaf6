/*
 * Cancel button for the multi-select popup: dismisses the popup window without calling the
 * response, so no selection is reported.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.uilogic.LogicMutiSelect;

public class MultiSelectCancelListener implements View.OnClickListener {
    public final LogicMutiSelect select;

    public MultiSelectCancelListener(LogicMutiSelect select) {
        this.select = select;
    }

    @Override
    public void onClick(View v) {
        LogicMutiSelect.getPopupWindow(select).dismiss();
    }
}
