package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.dortavio.prinerix.ui.adapter.ProvinceAdapter;

/**
 * Province row: it becomes the only checked province, and the listener is told.
 */
public class ProvinceItemClickListener implements View.OnClickListener {
    public final ProvinceAdapter adapter;
    public final int position;
    public final ProvinceAdapter.RadioViewHolder holder;

    public ProvinceItemClickListener(ProvinceAdapter adapter, int position, ProvinceAdapter.RadioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        for (ProvinceBean bean : ProvinceAdapter.itemsOf(adapter)) {
            bean.setCheck(false);
        }
        ProvinceBean selected = ProvinceAdapter.itemsOf(adapter).get(position);
        selected.setCheck(true);
        adapter.notifyDataSetChanged();
        if (ProvinceAdapter.listenerOf(adapter) != null) {
            ProvinceAdapter.listenerOf(adapter).onProvinceSelected(selected);
        }
    }
}
