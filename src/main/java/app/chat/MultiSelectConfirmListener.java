/*
 * Confirm button for the multi-select popup: gathers the chosen items, hands them to the response,
 * then closes the popup.
 */
package app.chat;

import android.view.View;

import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectConfirmListener implements View.OnClickListener {
    public final LogicMutiSelect select;
    public final List list;
    public final LogicMutiSelect.IMutiSelectResponse response;

    public MultiSelectConfirmListener(LogicMutiSelect select, List list, LogicMutiSelect.IMutiSelectResponse response) {
        this.select = select;
        this.list = list;
        this.response = response;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        List<String> lst = new ArrayList<>();
        // Walking the full list rather than the selected set keeps list order and drops selected
        // values absent from the list; e.g. list [a, b, c] with selection {c, a} yields [a, c].
        for (String pos : (List<String>) list) {
            if (LogicMutiSelect.getSelectedItems(select).contains(pos)) {
                lst.add(pos);
            }
        }
        response.onConfirm(v, lst);
        LogicMutiSelect.getPopupWindow(select).dismiss();
    }
}
