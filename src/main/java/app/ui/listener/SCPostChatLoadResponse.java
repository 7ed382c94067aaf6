/*
 * Handles a refresh of the post-chat list. A successful reply replaces the activity's chat list,
 * updates the loading view and adapter, and then calls loadConversations(). A failure leaves the
 * list as it was. Replies after the activity is destroyed are dropped.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.activity.SCPostChatActivity;

import java.util.List;

public class SCPostChatLoadResponse implements IResponse<List<PostChat>> {

    public final SCPostChatActivity chatActivity;

    public SCPostChatLoadResponse(SCPostChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onResponse(String code, String error, List<PostChat> list) {
        if (chatActivity.isActivityDestroyed()) {
            return;
        }
        if (TextUtils.equals(code, "OK") && TextUtils.equals(error, "Success")) {
            // There is no paging here: both a filled and an empty success result end the refresh
            // with no more data, and an empty result leaves the list cleared.
            if (list != null && list.size() > 0) {
                SCPostChatActivity.getChatList(chatActivity).clear();
                SCPostChatActivity.getChatList(chatActivity).addAll(list);
                chatActivity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            } else {
                SCPostChatActivity.getChatList(chatActivity).clear();
                chatActivity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            if (SCPostChatActivity.getChatList(chatActivity).size() == 0) {
                chatActivity.loadingView.showEmpty();
            } else {
                chatActivity.loadingView.showContent();
            }

            SCPostChatActivity.getChatAdapter(chatActivity).setData(SCPostChatActivity.getChatList(chatActivity));
            SCPostChatActivity.getChatAdapter(chatActivity).notifyDataSetChanged();

            // loadConversations() is reached only on success, and only after the adapter holds the
            // new list.
            chatActivity.loadConversations();
        } else {
            if (SCPostChatActivity.getChatList(chatActivity).size() == 0) {
                chatActivity.loadingView.showEmpty();
            } else {
                chatActivity.loadingView.showContent();
            }
            // On failure the refresh ends unsuccessful without no-more-data, and
            // loadConversations() is not called.
            chatActivity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
