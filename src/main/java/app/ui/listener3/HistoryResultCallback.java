/*
 * Receives a page of remote history for the anonymous conversation screen and inserts it at the
 * top of the message list. Each message is queued for high-priority voice download. Messages with
 * a positive id become UI messages that carry CS config and sender info where present, and the
 * fragment's filter decides which of them are inserted. After inserting, it moves the selection,
 * notifies the fragment, completes the list refresh with the received count and, on a first load,
 * posts the newest message on the event bus. Every empty or failed path still completes the
 * refresh with zero rows.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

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

public class HistoryResultCallback implements IHistoryDataResultCallback<List<Message>> {

    public final ConversationAnonymousFragment fragment;
    /**
     * Passed unchanged to onRefreshComplete on every path.
     */
    public final int position;

    public HistoryResultCallback(ConversationAnonymousFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(List<Message> messages) {
        RLog.i("ConversationAnonymousFragment", "getRemoteHistoryMessages " +
                (messages == null ? 0 : messages.size()));

        Message latestMsg = null;
        if (messages != null && messages.size() > 0) {
            // messages.get(0) is kept only when the adapter holds nothing yet; it is posted after
            // the rows are added.
            if (ConversationAnonymousFragment.getMessageAdapter(fragment).getCount() == 0) {
                //第一次，最新点
                latestMsg = messages.get(0);
            }
            List<UIMessage> uiMessages = new ArrayList<>();
            for (Message msg : messages) {
                // Enqueued for every received message, including those with no positive id that
                // are never displayed.
                HQVoiceMsgDownloadManager.getInstance().enqueue(fragment, new AutoDownloadEntry(msg, AutoDownloadEntry.DownloadPriority.HIGH));

                // Messages without a positive local id are not added to the list.
                if (msg.getMessageId() > 0) {
                    UIMessage uiMessage = UIMessage.obtain(msg);
                    if (msg.getContent() instanceof CSPullLeaveMessage) {
                        uiMessage.setCsConfig(ConversationAnonymousFragment.getCsConfig(fragment));
                    }
                    if (null != msg.getContent() && null != msg.getContent().getUserInfo()) {
                        uiMessage.setUserInfo(msg.getContent().getUserInfo());
                    }
                    uiMessages.add(uiMessage);
                }
            }

            List<UIMessage> reverseMessages = ConversationAnonymousFragment.filterMessages(fragment, uiMessages);
            if (reverseMessages != null && reverseMessages.size() > 0) {
                // Each message goes to index 0, so the order flips: filtered [a, b, c] leaves c
                // above b above a at the top of the adapter.
                for (UIMessage uiMessage : reverseMessages) {
                    uiMessage.setSentStatus(Message.SentStatus.READ);
                    ConversationAnonymousFragment.getMessageAdapter(fragment).add(uiMessage, 0);
                }
                ConversationAnonymousFragment.getMessageAdapter(fragment).notifyDataSetChanged();
                // Uses the unfiltered count, so with 3 messages received the list selects row 4
                // even if the filter kept fewer.
                ConversationAnonymousFragment.getListView(fragment).setSelection(messages.size() + 1);
                ConversationAnonymousFragment.onMessagesLoaded(fragment, messages);
                ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(messages.size(), position, false);

                // latestMsg is set only on a first load, so later pages post nothing.
                if (latestMsg != null)
                    RongContext.getInstance().getEventBus().post(latestMsg);
            } else {
                ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(0, position, false);
            }
        } else {
            ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(0, position, false);
        }
    }

    @Override
    public void onError() {
        // A failed fetch still completes the refresh, so the header does not stay open.
        ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(0, position, false);
    }
}
