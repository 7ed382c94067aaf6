/*
 * Receives a page of remote history messages and puts them at the top of the conversation list.
 * Every message is queued for HQ voice download, but only those with a positive message id become
 * UI messages; these are passed through the fragment's filterMessages. The callback then ends the
 * list view's refresh with a count and the stored refresh mode. On an empty result, a null result,
 * an all-filtered result or an error, it ends the refresh with 0.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.common.RLog;
import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.voiceMessageDownload.AutoDownloadEntry;
import io.rong.imkit.voiceMessageDownload.HQVoiceMsgDownloadManager;
import io.rong.imlib.model.Message;
import io.rong.message.CSPullLeaveMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationHistoryCallback implements IHistoryDataResultCallback<List<Message>> {
    /**
     * Passed back unchanged to every onRefreshComplete call, so the list view knows which refresh
     * finished.
     */
    public final int refreshMode;
    public final ConversationFragmentEx fragment;

    public ConversationHistoryCallback(ConversationFragmentEx fragment, int refreshMode) {
        this.fragment = fragment;
        this.refreshMode = refreshMode;
    }

    @Override
    public void onResult(List<Message> data) {
        RLog.i("ConversationFragmentEx", "getRemoteHistoryMessages " + (data == null ? 0 : data.size()));
        if (data != null && data.size() > 0) {
            Message old = null;
            // old is set only when the adapter was empty before this load. It is then the first
            // element of the raw data, which is posted to the event bus at the end.
            if (ConversationFragmentEx.getMessageAdapter(fragment).getCount() == 0) {
                old = data.get(0);
            }
            List<UIMessage> uiMessages = new ArrayList<>();
            for (Message message : data) {
                // Queue every loaded message for high-priority HQ voice download
                HQVoiceMsgDownloadManager.getInstance().enqueue(fragment, new AutoDownloadEntry(message, AutoDownloadEntry.DownloadPriority.HIGH));
                // Messages without a positive id are skipped, but they were already queued for
                // download above.
                if (message.getMessageId() > 0) {
                    UIMessage uiMessage = UIMessage.obtain(message);
                    if (message.getContent() instanceof CSPullLeaveMessage) {
                        uiMessage.setCsConfig(ConversationFragmentEx.getCustomServiceConfig(fragment));
                    }
                    if (message.getContent() != null && message.getContent().getUserInfo() != null) {
                        uiMessage.setUserInfo(message.getContent().getUserInfo());
                    }
                    uiMessages.add(uiMessage);
                }
            }

            List<UIMessage> addedUiMessages = ConversationFragmentEx.filterMessages(fragment, uiMessages);
            // Nothing left to show after filtering
            if (addedUiMessages == null || addedUiMessages.size() <= 0) {
                ConversationFragmentEx.getMessageListView(fragment).onRefreshComplete(0, refreshMode, false);
                return;
            }
            for (UIMessage uiMessage : addedUiMessages) {
                // Loaded history messages are shown as read
                uiMessage.setSentStatus(Message.SentStatus.READ);
                // Each item is inserted at index 0, so the filtered list ends up reversed ahead of
                // the existing items: A, B, C are shown as C, B, A.
                ConversationFragmentEx.getMessageAdapter(fragment).add(uiMessage, 0);
            }
            ConversationFragmentEx.getMessageAdapter(fragment).notifyDataSetChanged();
            // The selection and the refresh count use the raw data size, not the number actually
            // added. For example, 20 loaded messages give selection 21 and a count of 20.
            ConversationFragmentEx.getMessageListView(fragment).setSelection(data.size() + 1);

            ConversationFragmentEx.handleHistoryMessages(fragment, data);
            ConversationFragmentEx.getMessageListView(fragment).onRefreshComplete(data.size(), refreshMode, false);

            // Posted only after the adapter and list are updated, so listeners see the new history
            // in place.
            if (old != null) {
                RongContext.getInstance().getEventBus().post(old);
            }
        } else {
            ConversationFragmentEx.getMessageListView(fragment).onRefreshComplete(0, refreshMode, false);
        }
    }

    @Override
    public void onError() {
        ConversationFragmentEx.getMessageListView(fragment).onRefreshComplete(0, refreshMode, false);
    }
}
