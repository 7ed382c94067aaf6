/*
 * Starts a private chat with a friend from a friend list row after putting that friend's id, name
 * and avatar into the chat library's user cache.
 */
package app.ui.listener2;

import android.net.Uri;
import android.view.View;

import com.dortavio.prinerix.ui.adapter.UserFriendAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class UserFriendChatListener implements View.OnClickListener {
    public final UserFriendAdapter adapter;
    public final int position;

    public UserFriendChatListener(UserFriendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The account id becomes the chat user id as text, e.g. 1024 gives "1024"; the avatar_300
        // url is parsed into a Uri.
        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo("" + UserFriendAdapter.getUsers(adapter).get(position).getAccount_id(),
                UserFriendAdapter.getUsers(adapter).get(position).getName(), Uri.parse(UserFriendAdapter.getUsers(adapter).get(position).getAvatar_300()));
        // The cache is refreshed before the chat starts, so the opened conversation has this
        // user's name and avatar on hand.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        // The conversation id matches the one removed when a friendship ends, since both are the
        // account id as text.
        RongIM.getInstance().startConversation(UserFriendAdapter.getContext(adapter), Conversation.ConversationType.PRIVATE, UserFriendAdapter.getUsers(adapter).get(position).getAccount_id() + "", UserFriendAdapter.getUsers(adapter).get(position).getName());
    }
}
