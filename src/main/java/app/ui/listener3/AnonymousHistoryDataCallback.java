/*
 * Turns a page of history messages loaded for the anonymous conversation into list rows. onResult
 * may first send a read receipt, then finishes the list view's refresh and sets the fragment's
 * has-more flag for the load direction. It then walks the page: it queues voice downloads, marks
 * self-destruct messages as read, skips messages already in the adapter and inserts the rest.
 * Finally it reports the load back to the fragment and buffers one destruction command for the
 * marked messages. All state lives in the fragment and is reached through its static accessors.
 */
package app.ui.listener3;

import android.text.TextUtils;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.common.RLog;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.voiceMessageDownload.AutoDownloadEntry;
import io.rong.imkit.voiceMessageDownload.HQVoiceMsgDownloadManager;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.destruct.MessageBufferPool;
import io.rong.imlib.model.Message;
import io.rong.message.CSPullLeaveMessage;
import io.rong.message.DestructionCmdMessage;

import java.util.Iterator;
import java.util.List;

public class AnonymousHistoryDataCallback implements IHistoryDataResultCallback<List<Message>> {

    public final ConversationAnonymousFragment fragment;
    public final ConversationAnonymousFragment.LoadMessageDirection direction;
    /**
     * Page size of the request; an upward load counts as having more only when exactly this many
     * messages arrive.
     */
    public final int pageSize;
    /**
     * View positions captured before the load, passed unchanged to onHistoryMessagesLoaded.
     */
    public final int firstPosition;
    public final int lastPosition;

    public AnonymousHistoryDataCallback(ConversationAnonymousFragment fragment, ConversationAnonymousFragment.LoadMessageDirection direction, int pageSize, int firstPosition, int lastPosition) {
        this.fragment = fragment;
        this.direction = direction;
        this.pageSize = pageSize;
        this.firstPosition = firstPosition;
        this.lastPosition = lastPosition;
    }

    @Override
    public void onResult(List<Message> data) {
        DestructionCmdMessage desCmd;
        Message msg;
        // A read receipt goes out only when the fragment has none pending and the page is
        // non-empty. Its timestamp is the local clock corrected by the client's server time delta.
        if(ConversationAnonymousFragment.getPendingReadReceipt(fragment) == null && data != null && data.size() > 0) {
            RongIMClient.getInstance().sendReadReceiptMessage(ConversationAnonymousFragment.getConversationType(fragment), ConversationAnonymousFragment.getTargetId(fragment), System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime(), null);
        }

        // Null is treated as an empty page so the refresh can still finish.
        int dataPageSize = data == null?0:data.size();
        RLog.i("ConversationAnonymousFragment", "getHistoryMessage " + dataPageSize);
        int insertIndex;
        if(direction == ConversationAnonymousFragment.LoadMessageDirection.DOWN) {
            // Downward: a single returned message counts as no new data. For example, 1 gives
            // onRefreshComplete(0, 1, false) and clears the has-more-down flag, while 5 passes 5
            // and keeps the flag set.
            ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(dataPageSize > 1 ? dataPageSize : 0, dataPageSize, false);
            ConversationAnonymousFragment.setHasMoreDownMessages(fragment, dataPageSize > 1);
        } else {
            ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(dataPageSize, this.pageSize, false);
            // Upward: more messages are assumed only when the page is full. For example, with
            // pageSize 20, 20 returned sets the flag and 12 clears it.
            ConversationAnonymousFragment.setHasMoreUpMessages(fragment, dataPageSize == this.pageSize);
        }

        if(data != null && data.size() > 0) {
            // The insert position is fixed once, before the loop. Downward pages go after the
            // current last row and upward pages go at the top.
            if(direction == ConversationAnonymousFragment.LoadMessageDirection.DOWN) {
                insertIndex = ConversationAnonymousFragment.getMessageAdapter(fragment).getCount();
            } else {
                insertIndex = 0;
            }

            desCmd = new DestructionCmdMessage();
            boolean added = false;
            Iterator<Message> iterator = data.iterator();

            boolean repeat;
            while(iterator.hasNext()) {
                msg = iterator.next();
                // Every message in the page, not only those added below, is handed to the voice
                // download queue at high priority.
                HQVoiceMsgDownloadManager.getInstance().enqueue(this.fragment, new AutoDownloadEntry(msg, AutoDownloadEntry.DownloadPriority.HIGH));
                // Only received self-destruct messages that have a UId and have never been read
                // qualify for marking here.
                if(msg.getMessageDirection() == Message.MessageDirection.RECEIVE && msg.getContent().isDestruct() && !TextUtils.isEmpty(msg.getUId()) && msg.getReadTime() <= 0L) {
                    DestructionTag destructionTag = msg.getContent().getClass().getAnnotation(DestructionTag.class);
                    // The content class's DestructionTag must be present with flag 1; other
                    // destruct messages are left unread.
                    if(destructionTag != null && destructionTag.destructionFlag() == 1) {
                        desCmd.getBurnMessageUIds().add(msg.getUId());
                        // The same corrected timestamp is saved through the client and set on the
                        // message object, so the row built below already carries it.
                        long readTime = System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime();
                        RongIMClient.getInstance().setMessageReadTime(msg.getMessageId(), readTime, null);
                        msg.setReadTime(readTime);
                    }
                }

                repeat = false;

                // Duplicate check: a linear scan of the adapter by message id that stops at the
                // first match. A message already shown is not re-added, though its download and
                // read marking above have already run.
                for(int index = 0; index < ConversationAnonymousFragment.getMessageAdapter(fragment).getCount(); ++index) {
                    if(ConversationAnonymousFragment.getMessageAdapter(fragment).getItem(index).getMessageId() == msg.getMessageId()) {
                        repeat = true;
                    }

                    if(repeat) {
                        break;
                    }
                }

                if(!repeat) {
                    // Wraps the message for the adapter. Sender info embedded in the content is
                    // attached, and leave-message prompts get the fragment's customer-service
                    // config.
                    UIMessage uiMessage = UIMessage.obtain(msg);
                    if(msg.getContent() != null && msg.getContent().getUserInfo() != null) {
                        uiMessage.setUserInfo(msg.getContent().getUserInfo());
                    }

                    if(msg.getContent() instanceof CSPullLeaveMessage) {
                        uiMessage.setCsConfig(ConversationAnonymousFragment.getCustomServiceConfig(fragment));
                    }

                    ConversationAnonymousFragment.getMessageAdapter(fragment).add(uiMessage, insertIndex);
                    // Records whether any row was inserted; onHistoryMessagesLoaded receives this
                    // flag.
                    added = true;
                }
            }

            // The unread bar is refreshed only when the fragment has one.
            if(ConversationAnonymousFragment.getUnreadMessageBar(fragment) != null) {
                ConversationAnonymousFragment.updateUnreadMessageBar(fragment);
            }

            ConversationAnonymousFragment.onHistoryMessagesLoaded(fragment, data, added, firstPosition, lastPosition, direction);
            // One destruction command covering all marked UIds is buffered, and only if at least
            // one message was marked.
            if(desCmd.getBurnMessageUIds().size() > 0) {
                MessageBufferPool.getInstance().putMessageInBuffer(Message.obtain(ConversationAnonymousFragment.getTargetId(fragment), ConversationAnonymousFragment.getConversationType(fragment), desCmd));
            }
        }

    }

    @Override
    public void onError() {
        // On failure the refresh finishes with pageSize for both counts and nothing is inserted.
        ConversationAnonymousFragment.getListView(fragment).onRefreshComplete(this.pageSize, this.pageSize, false);
    }
}
