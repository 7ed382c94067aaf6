/*
 * Handles the block action on a discover card by passing the row's position and user to the
 * discover logic singleton.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class DiscoverBlockClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final int position;

    public DiscoverBlockClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A second tap within the double-click window is dropped, so the user is not reported
        // twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // position is fixed when the listener is made, so it must still index the adapter's user
        // list at click time.
        LogicDiscover.getInstance().notifyUserRemoved(position, DiscoverAdapter.getUserList(adapter).get(position));
    }
}
