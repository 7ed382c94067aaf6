package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.adapter.PropUseAdapter;

/**
 * Row click of a usable prop, handed to the adapter's listener as onUseClick.
 */
public class PropUseClickListener implements View.OnClickListener {
    public final PropUseAdapter adapter;
    public final PropMine item;

    public PropUseClickListener(PropUseAdapter adapter, PropMine item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (PropUseAdapter.listenerOf(adapter) != null) PropUseAdapter.listenerOf(adapter).onUseClick(item);
    }
}
