/*
 * Opens the profile screen for the sender of a notice when the avatar is tapped. The IM library's
 * UserInfo is copied into the app's own UserInfo model, which goes into the intent together with
 * the sender's id. The context comes from the adapter's static getContext.
 */
package com.dortavio.prinerix.ui.listener;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.SCUserDetailUpdateActivity;
import com.dortavio.prinerix.ui.adapter.MessageCommentAdapter;

import io.rong.imlib.model.UserInfo;

/**
 * Avatar of a notice: opens the sender's profile, as the message centre's avatars do.
 */
public class CommentAvatarListener implements View.OnClickListener {
    public final MessageCommentAdapter adapter;
    public final UserInfo userInfo;

    public CommentAvatarListener(MessageCommentAdapter adapter, UserInfo userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        com.dortavio.prinerix.trans.data.UserInfo ui = new com.dortavio.prinerix.trans.data.UserInfo();
        ui.setAccount_name(userInfo.getName());
        // A sender with no portrait leaves both avatar fields unset, which avoids calling toString
        // on null; otherwise the same URI fills both avatar sizes.
        if (userInfo.getPortraitUri() != null) {
            ui.setAvatar_168(userInfo.getPortraitUri().toString());
            ui.setAvatar_300(userInfo.getPortraitUri().toString());
        }

        Intent intent = new Intent(MessageCommentAdapter.getContext(adapter), SCUserDetailUpdateActivity.class);
        // The id goes as "uid" and the partly filled model as "user_info", so the profile screen
        // receives a name and picture from the notice itself.
        intent.putExtra("uid", userInfo.getUserId());
        intent.putExtra("user_info", ui);
        MessageCommentAdapter.getContext(adapter).startActivity(intent);
    }
}
