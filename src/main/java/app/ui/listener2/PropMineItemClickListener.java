package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.adapter.PropMineAdapter;

/**
 * Row click of an owned prop, handed to the adapter's listener as onItemClick.
 */
public class PropMineItemClickListener implements View.OnClickListener {
    public final PropMineAdapter adapter;
    public final PropMine item;

    public PropMineItemClickListener(PropMineAdapter adapter, PropMine item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (PropMineAdapter.listenerOf(adapter) != null) PropMineAdapter.listenerOf(adapter).onItemClick(item);
    }
}
