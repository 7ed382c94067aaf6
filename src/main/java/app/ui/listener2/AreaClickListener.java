/*
 * Forwards a tap on an area row to the adapter's area listener, passing the area at this row's
 * position.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.AreaAdapter;

public class AreaClickListener implements View.OnClickListener {
    public final AreaAdapter adapter;
    public final int position;

    public AreaClickListener(AreaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored. The list is read at tap time, while the
        // position is fixed when this listener is built.
        if (AreaAdapter.getListenerFrom(adapter) != null) {
            AreaAdapter.getListenerFrom(adapter).onAreaClicked(AreaAdapter.getAreasFrom(adapter).get(position));
        }
    }
}
