package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.ui.adapter.PropAdapter;

/**
 * Forwards the bound prop to the adapter's listener. Ignored while no listener is set.
 */
public class PropClickListener implements View.OnClickListener {
    public final PropAdapter adapter;
    public final Prop prop;

    public PropClickListener(PropAdapter adapter, Prop prop) {
        this.adapter = adapter;
        this.prop = prop;
    }

    @Override
    public void onClick(View v) {
        if (PropAdapter.getListener(adapter) != null) PropAdapter.getListener(adapter).onPropSelected(prop);
    }
}
