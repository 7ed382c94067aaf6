package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

/**
 * A row click toggles the like state of this dynamic through the adapter, using the holder's like
 * image and text.
 */
public class DynamicItemClickListener implements View.OnClickListener {
    public final DynamicAdapter adapter;
    public final Dynamic dynamic;
    public final DynamicAdapter.ViewHolder holder;

    public DynamicItemClickListener(DynamicAdapter adapter, Dynamic dynamic, DynamicAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.dynamic = dynamic;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        DynamicAdapter.accessToggleDigg(adapter, dynamic, holder.likeImage, holder.likeText);
    }
}
