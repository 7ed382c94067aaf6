package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

/**
 * The ⋮ icon: delete for one's own dynamic, report for anyone else's.
 */
public class MoreClickListener implements View.OnClickListener {
    public final DynamicAdapter adapter;
    public final Dynamic dynamic;

    public MoreClickListener(DynamicAdapter adapter, Dynamic dynamic) {
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        adapter.showMoreMenu(v, dynamic);
    }
}
