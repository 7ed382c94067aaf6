/*
 * A click listener bound to one Dynamic item that asks its DynamicAdapter to open that item's
 * detail with the flag set to true. DynamicUndiggClickListener makes the same call with false.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

public class DynamicDiggClickListener implements View.OnClickListener {
    private final DynamicAdapter adapter;
    private final Dynamic dynamic;

    public DynamicDiggClickListener(DynamicAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        DynamicAdapter.accessOpenDetail(this.adapter, this.dynamic, true);
    }
}
