/*
 * A click listener bound to one PostChat row. It passes the chat and the holder's unread view to
 * the adapter's handleStatusClick, so the adapter decides what the click does.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;

public class PostChatClickListener implements View.OnClickListener {

    private final SCPostChatAdapter adapter;
    private final PostChat chat;
    private final SCPostChatAdapter.UserViewHolder holder;

    public PostChatClickListener(SCPostChatAdapter adapter, PostChat chat, SCPostChatAdapter.UserViewHolder holder) {
        this.adapter = adapter;
        this.chat = chat;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.handleStatusClick(this.chat, this.holder.unreadView);
    }
}
