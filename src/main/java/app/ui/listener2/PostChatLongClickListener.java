package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;

/**
 * Long press on a post chat row opens the close/complaint menu.
 */
public class PostChatLongClickListener implements View.OnLongClickListener {
    public final SCPostChatAdapter adapter;
    public final PostChat chat;

    public PostChatLongClickListener(SCPostChatAdapter adapter, PostChat chat) {
        this.adapter = adapter;
        this.chat = chat;
    }

    @Override
    public boolean onLongClick(View view) {
        SCPostChatAdapter.openOptionsDialog(adapter, view, chat);
        return true;
    }
}
