package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

/**
 * Thumbnail: opens the dynamic's detail.
 */
public class ThumbClickListener implements View.OnClickListener {
    public final DynamicAdapter adapter;
    public final Dynamic dynamic;

    public ThumbClickListener(DynamicAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        DynamicAdapter.accessOpenDetail(adapter, dynamic, false);
    }
}
