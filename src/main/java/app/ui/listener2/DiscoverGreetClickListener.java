/*
 * Handles the greet button on a discover card: after a double-tap filter and a login check, the
 * row's position and user are handed to the discover logic as a moved user.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.adapter.DiscoverAdapter;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

public class DiscoverGreetClickListener implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final int position;

    public DiscoverGreetClickListener(DiscoverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Guests get the login screen instead, and the greet is not resent afterward.
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(DiscoverAdapter.getContext(adapter),"");
        }else {
            // The user is read from the adapter's list at click time, so position must still be in
            // range.
            LogicDiscover.getInstance().notifyUserMoved(position, DiscoverAdapter.getUserList(adapter).get(position));
        }
    }
}
