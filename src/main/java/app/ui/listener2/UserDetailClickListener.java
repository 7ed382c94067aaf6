/*
 * Opens the profile screen for an IM message sender. It copies the sender's name and portrait into
 * a new app user object and passes that object along with the IM user id.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.adapter.MessageAdapter;

import io.rong.imlib.model.UserInfo;

public class UserDetailClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final UserInfo userInfo;

    public UserDetailClickListener(MessageAdapter adapter, UserInfo userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        // A fresh app user is built on every tap, and any field not set below keeps its default
        // value.
        com.dortavio.prinerix.trans.data.UserInfo ui = new com.dortavio.prinerix.trans.data.UserInfo();
        ui.setAccount_name(userInfo.getName());
        // One portrait URI fills both avatar sizes. Both stay unset when the user has no
        // portrait.
        if (userInfo.getPortraitUri() != null) {
            ui.setAvatar_168(userInfo.getPortraitUri().toString());
            ui.setAvatar_300(userInfo.getPortraitUri().toString());
        }

        Intent intent = new Intent(MessageAdapter.getContext(adapter), SCUserDetailUpdateActivity.class);
        // The IM user id is passed unparsed as the string "uid".
        intent.putExtra("uid", userInfo.getUserId());
        intent.putExtra("user_info", ui);
        MessageAdapter.getContext(adapter).startActivity(intent);
    }
}
