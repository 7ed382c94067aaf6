/*
 * Opens the user detail screen from a discover list row, passing -1 as the position, the account
 * id as text and the full user object.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailActivity;
import com.dortavio.prinerix.ui.adapter.UserDiscoverAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import java.io.Serializable;

public class UserDiscoverOpenListener implements View.OnClickListener {
    public final UserDiscoverAdapter adapter;
    public final int position;

    public UserDiscoverOpenListener(UserDiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps inside the double-click window are dropped so the screen opens once.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(UserDiscoverAdapter.getContext(adapter),
                SCUserDetailActivity.class);
        // -1 is sent rather than the row index, unlike the discover card listener, which sends its
        // real position.
        intent.putExtra("position",-1);
        intent.putExtra("uid", Long.toString(UserDiscoverAdapter.getUsers(adapter).get(position).getAccount_id()));
        // The item is cast to Serializable for the extra and is read by position at click time.
        intent.putExtra("user_info", (Serializable) UserDiscoverAdapter.getUsers(adapter).get(position));
        UserDiscoverAdapter.getContext(adapter).startActivity(intent);
    }
}
