/*
 * A click listener bound to one Dynamic item that asks its DynamicFlowAdapter to open that item's
 * detail with the flag set to false.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicFlowAdapter;

public class DynamicFlowActionClickListener implements View.OnClickListener {
    private final DynamicFlowAdapter adapter;
    private final Dynamic dynamic;

    public DynamicFlowActionClickListener(DynamicFlowAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        DynamicFlowAdapter.openDetailFor(this.adapter, this.dynamic, false);
    }
}
