/*
 * Handles the follow button on a discover card: guests are sent to login, and logged-in users have
 * the row's user passed to the discover logic as a changed user.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class DiscoverFollowClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final int position;

    public DiscoverFollowClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps inside the double-click window are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            // Login opens with an empty extra argument; nothing is passed to the discover logic in
            // this branch, so the user must tap again after logging in.
            BTAccount.getInstance().openLogin(DiscoverAdapter.getContext(adapter),"");
        }else {
            LogicDiscover.getInstance().notifyUserChanged(position, DiscoverAdapter.getUserList(adapter).get(position));
        }
    }
}
