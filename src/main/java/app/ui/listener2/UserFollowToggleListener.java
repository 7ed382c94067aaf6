/*
 * Sends a tap on a follow button to the adapter, which handles the follow change for that user.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.UserFollowAdapter;

public class UserFollowToggleListener implements View.OnClickListener {
    public final UserFollowAdapter adapter;
    public final UserInfo info;

    public UserFollowToggleListener(UserFollowAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // The tapped view is cast to TextView, so this listener must be set only on a TextView or
        // the cast throws.
        adapter.requestFollowChange((TextView) v, info);
    }
}
