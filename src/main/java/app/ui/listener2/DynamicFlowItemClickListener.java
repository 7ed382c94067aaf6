/*
 * A click listener bound to one Dynamic item and its row holder. It passes the holder's like icon
 * and like count views to DynamicFlowAdapter.toggleDiggFor so the adapter can act on this item and
 * update those two views.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicFlowAdapter;

public class DynamicFlowItemClickListener implements View.OnClickListener {
    private final DynamicFlowAdapter adapter;
    private final Dynamic dynamic;
    private final DynamicFlowAdapter.ViewHolder holder;

    public DynamicFlowItemClickListener(DynamicFlowAdapter adapter, Dynamic dynamic, DynamicFlowAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DynamicFlowAdapter.toggleDiggFor(this.adapter, this.dynamic, this.holder.likeIcon, this.holder.likeCount);
    }
}
