package app.ui.listener2;

import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.adapter.SCPostChatAdapter;

import io.rong.imkit.utilities.OptionsPopupDialog;

/**
 * Menu entries in the order SCPostChatAdapter builds them: 0 closes the conversation, 1 opens the
 * complaint screen.
 */
public class PostChatOptionsListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    public final SCPostChatAdapter adapter;
    public final PostChat chat;

    public PostChatOptionsListener(SCPostChatAdapter adapter, PostChat chat) {
        this.adapter = adapter;
        this.chat = chat;
    }

    @Override
    public void onOptionsItemClicked(int which) {
        if (which == 0) {
            BTSweet.getInstance().fetchChatStatus(chat.getChat_id(), new PostChatDestroyCallback(adapter));
        } else if (which == 1) {
            SCPostChatAdapter.openComplaint(adapter, chat);
        }
    }
}
