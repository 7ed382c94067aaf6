/*
 * Opens the dynamics screen for the user at this row of the blocked-users list.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDynamicActivity;
import com.dortavio.prinerix.ui.adapter.UserBlackAdapter;

public class UserBlackClickListener2 implements View.OnClickListener {
    public final UserBlackAdapter adapter;
    public final int position;

    public UserBlackClickListener2(UserBlackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(UserBlackAdapter.getContext(adapter), SCUserDynamicActivity.class);
        // The account id is sent as a string under "uid" next to the whole user object, so the
        // screen receives both the id and the profile data.
        intent.putExtra("uid", Long.toString(UserBlackAdapter.getUsers(adapter).get(position).getAccount_id()));
        intent.putExtra("user_info", UserBlackAdapter.getUsers(adapter).get(position));
        UserBlackAdapter.getContext(adapter).startActivity(intent);
    }
}
