/*
 * Passes a tap on a friend row to the adapter, giving it the tapped view and the user so it can
 * show the dialog for ending the relation.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;

public class UserFriendClickListener implements View.OnClickListener {
    public final UserFriendAdapter adapter;
    public final UserInfo info;

    public UserFriendClickListener(UserFriendAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        adapter.showBreakRelationDialog(v, info);
    }
}
