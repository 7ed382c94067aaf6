/*
 * Opens the posts screen of a discover card's user for logged-in users and sends guests to login
 * instead.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import java.io.Serializable;

public class DiscoverUserDynamicClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final int position;

    public DiscoverUserDynamicClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Taps inside the double-click window are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            // Guests see the login screen, and the posts screen is not opened after they log in.
            BTAccount.getInstance().openLogin(DiscoverAdapter.getContext(adapter),"");
        }else {
            Intent intent = new Intent(DiscoverAdapter.getContext(adapter),
                    SCUserDynamicActivity.class);
            // The account id is sent as text, e.g. 1024 becomes "1024", alongside the full user
            // object under "user_info"; both are read from the list at click time, so position
            // must still be valid.
            intent.putExtra("uid", Long.toString(DiscoverAdapter.getUserList(adapter).get(position).getAccount_id()));
            intent.putExtra("user_info", (Serializable) DiscoverAdapter.getUserList(adapter).get(position));
            DiscoverAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
