/*
 * Handles a choice from the drop-down menu of one Dynamic item in a DynamicAdapter list. Position
 * 0 opens the delete dialog when the item is the user's own and the complaint screen otherwise.
 * Position 1 always opens the complaint screen, and any other position does nothing.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.uilogic.LogicDropMenu;

public class DynamicDropdownResponse implements LogicDropMenu.IDropdownResponse {
    private final DynamicAdapter adapter;
    private final boolean mine;
    private final View view;
    private final Dynamic dynamic;

    public DynamicDropdownResponse(DynamicAdapter adapter, boolean mine, View view, Dynamic dynamic) {
        this.adapter = adapter;
        this.mine = mine;
        this.view = view;
        this.dynamic = dynamic;
    }

    @Override
    public void onItemSelected(View parent, int position) {
        if(position == 0) {
            if(this.mine) {
                this.adapter.showDeleteDialog(this.view, this.dynamic);
            } else {
                // The complaint screen receives the item's daily_id as a decimal string under
                // "source_id" and the int 5 under "cat". The same extras are built at position 1.
                Intent intent = new Intent(DynamicAdapter.accessContext(this.adapter), ComplaintActivity.class);
                intent.putExtra("source_id", Long.toString(this.dynamic.getDaily_id()));
                intent.putExtra("cat", 5);
                DynamicAdapter.accessContext(this.adapter).startActivity(intent);
            }
        } else if(position == 1) {
            Intent intent = new Intent(DynamicAdapter.accessContext(this.adapter), ComplaintActivity.class);
            intent.putExtra("source_id", Long.toString(this.dynamic.getDaily_id()));
            intent.putExtra("cat", 5);
            DynamicAdapter.accessContext(this.adapter).startActivity(intent);
        }
    }
}
