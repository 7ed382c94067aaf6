/*
 * Handles row taps in a select popup in two modes: single-select reports the tapped position to
 * the response and closes the popup, while multi-select toggles the row's item in the shared
 * selected-items collection and leaves the popup open.
 */
package app.chat;

import android.view.View;
import android.widget.AdapterView;

import com.dortavio.prinerix.uilogic.LogicMutiSelect;

import java.util.List;

public class MultiSelectItemClickListener implements AdapterView.OnItemClickListener {
    public final LogicMutiSelect select;
    public final boolean multiSelect;
    public final LogicMutiSelect.IMutiSelectResponse response;
    public final List list;

    public MultiSelectItemClickListener(LogicMutiSelect select, boolean multiSelect, LogicMutiSelect.IMutiSelectResponse response, List list) {
        this.select = select;
        this.multiSelect = multiSelect;
        this.response = response;
        this.list = list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!multiSelect) {
            response.onItemClick(view, position);
            LogicMutiSelect.getPopupWindow(select).dismiss();
        } else {
            // Toggle: an already selected item is removed, otherwise it is added, so tapping a row
            // twice leaves it unselected.
            if (LogicMutiSelect.getSelectedItems(select).contains(list.get(position))) {
                LogicMutiSelect.getSelectedItems(select).remove(list.get(position));
            } else {
                // The item is cast to String, so list elements must be strings or this throws
                // ClassCastException.
                LogicMutiSelect.getSelectedItems(select).add((String) list.get(position));
            }
            // The adapter is notified so the rows redraw with the changed selection.
            LogicMutiSelect.getAdapter(select).notifyDataSetChanged();
        }
    }
}
