package app.ui.listener2;

import android.net.Uri;
import android.view.View;

import com.dortavio.prinerix.ui.adapter.UserSquareAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Opens a private RongIM chat with the user at the stored position. The position is read at click
 * time, so the list must still hold it.
 */
public class UserSquareChatClickListener implements View.OnClickListener {
    public final UserSquareAdapter adapter;
    public final int position;

    public UserSquareChatClickListener(UserSquareAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UserInfo userInfo = new UserInfo(UserSquareAdapter.getUsers(adapter).get(position).getAccount_id() + "", UserSquareAdapter.getUsers(adapter).get(position).getName(), Uri.parse(UserSquareAdapter.getUsers(adapter).get(position).getAvatar_300()));
        // The name and avatar are cached under the account id first. The id becomes a string by
        // appending "".
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        RongIM.getInstance().startConversation(UserSquareAdapter.getContext(adapter), Conversation.ConversationType.PRIVATE, UserSquareAdapter.getUsers(adapter).get(position).getAccount_id() + "", UserSquareAdapter.getUsers(adapter).get(position).getName());
    }
}
