package app.ui.listener2;

import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserBlackAdapter;

/**
 * Block button of a blacklist row: blocks or unblocks the row's user, by its current state.
 */
public class UserBlackClickListener implements View.OnClickListener {
    public final UserBlackAdapter adapter;
    public final UserInfo user;

    public UserBlackClickListener(UserBlackAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        UserBlackAdapter.changeBlock(adapter, (TextView) v, user);
    }
}
