/*
 * A click listener bound to one Dynamic item that asks its DynamicAdapter to open that item's
 * detail with the flag set to false. DynamicDiggClickListener makes the same call with true.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

public class DynamicUndiggClickListener implements View.OnClickListener {
    private final DynamicAdapter adapter;
    private final Dynamic dynamic;

    public DynamicUndiggClickListener(DynamicAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        DynamicAdapter.accessOpenDetail(this.adapter, this.dynamic, false);
    }
}
