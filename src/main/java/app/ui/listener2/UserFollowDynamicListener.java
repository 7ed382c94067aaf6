/*
 * Opens the posts screen for a user in the follow list, sending the account id as text and the
 * user object.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.adapter.UserFollowAdapter;

import java.io.Serializable;

public class UserFollowDynamicListener implements View.OnClickListener {
    public final UserFollowAdapter adapter;
    public final int position;

    public UserFollowDynamicListener(UserFollowAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // No double-click filter or login check is applied, so each tap starts the screen.
        Intent intent = new Intent(UserFollowAdapter.getContext(adapter),
                SCUserDynamicActivity.class);
        intent.putExtra("uid", Long.toString(UserFollowAdapter.getUsers(adapter).get(position).getAccount_id()));
        // Both extras read the list at click time, so position must index the adapter's current
        // users.
        intent.putExtra("user_info", (Serializable) UserFollowAdapter.getUsers(adapter).get(position));
        UserFollowAdapter.getContext(adapter).startActivity(intent);
    }
}
