/*
 * On an avatar tap, opens SCUserDetailUpdateActivity for the video's author. It passes the account
 * id as a string under "uid" and the UserInfo itself under "user_info".
 */
package app.prinerix.alivideo.ui.video.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.alivideo.video.LittleVideoListAdapter;

/**
 * Opens the profile of a video's author from the avatar.
 */
public class HeadClickListener implements View.OnClickListener {

    public final LittleVideoListAdapter adapter;
    public final UserInfo user;

    public HeadClickListener(LittleVideoListAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // A guest is sent to the login screen instead, and no profile opens.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(adapter.context, "");
            return;
        }
        // A logged-in tap with no author does nothing.
        if (user == null) {
            return;
        }
        Intent intent = new Intent(adapter.context, SCUserDetailUpdateActivity.class);
        // Account id 1234 travels as "1234", a String extra, not a long.
        intent.putExtra("uid", Long.toString(user.getAccount_id()));
        // putExtra accepts UserInfo here only because UserInfo is Parcelable or Serializable.
        intent.putExtra("user_info", user);
        adapter.context.startActivity(intent);
    }
}
