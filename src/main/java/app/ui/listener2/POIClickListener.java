/*
 * Passes the tapped point of interest to the adapter's listener, if one is set.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.POIAdapter;

public class POIClickListener implements View.OnClickListener {
    public final POIAdapter adapter;
    public final int position;

    public POIClickListener(POIAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored; the item is read by position at click time.
        if (null != POIAdapter.getListener(adapter)) {
            POIAdapter.getListener(adapter).onPoiClicked(POIAdapter.getItems(adapter).get(position));
        }
    }
}
