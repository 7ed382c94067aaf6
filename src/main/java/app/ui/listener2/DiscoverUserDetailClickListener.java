/*
 * Opens the user detail screen for a discover card, passing the row position, the account id as
 * text and the whole user object.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import java.io.Serializable;

public class DiscoverUserDetailClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final int position;

    public DiscoverUserDetailClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Drops taps inside the double-click window so the screen is not opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Intent intent = new Intent(DiscoverAdapter.getContext(adapter),
                SCUserDetailActivity.class);
        // The real row position is sent here, while the other discover list listener sends -1
        // under the same key.
        intent.putExtra("position",position);
        intent.putExtra("uid", Long.toString(DiscoverAdapter.getUserList(adapter).get(position).getAccount_id()));
        // The list item is cast to Serializable to travel as an extra; the cast throws at run time
        // if the item type does not implement it.
        intent.putExtra("user_info", (Serializable) DiscoverAdapter.getUserList(adapter).get(position));
        DiscoverAdapter.getContext(adapter).startActivity(intent);
    }
}
