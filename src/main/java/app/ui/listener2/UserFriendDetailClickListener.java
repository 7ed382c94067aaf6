/*
 * Opens the editable user detail screen for a friend, passing the account id as text and the user
 * object held since binding.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;

public class UserFriendDetailClickListener implements View.OnClickListener {
    public final UserFriendAdapter adapter;
    public final UserInfo info;

    public UserFriendDetailClickListener(UserFriendAdapter adapter, UserInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(UserFriendAdapter.getContext(adapter),
                SCUserDetailUpdateActivity.class);
        // The user comes from the field set at bind time, not from a list lookup, so it stays the
        // same object even if the list changes.
        intent.putExtra("uid", Long.toString(info.getAccount_id()));
        intent.putExtra("user_info", info);
        UserFriendAdapter.getContext(adapter).startActivity(intent);
    }
}
