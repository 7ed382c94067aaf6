/*
 * Handles item events from the conversation message list. Tapping a message's warning view deletes
 * that message locally through RongIMClient, and DeleteMessageCallback then resends it. Tapping a
 * message collapses the input extension, and read-receipt taps are forwarded to the fragment.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.component.RongMessageListAdapter;
import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MessageItemHandler implements RongMessageListAdapter.OnItemHandlerListener
{
    public final ConversationFragmentEx fragment;

    public MessageItemHandler(ConversationFragmentEx fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onWarningViewClick(int position, Message message, View v)
    {
        RongIMClient.getInstance().deleteMessages(
                new int[]{message.getMessageId()},
                new DeleteMessageCallback(this, message));
        // Reports the tap as handled as soon as the delete is requested, before its result
        // arrives.
        return true;
    }

    @Override
    public void onMessageClick(int position, Message message, View v)
    {
        if (ConversationFragmentEx.getExtension(this.fragment) != null) {
            ConversationFragmentEx.getExtension(this.fragment).collapseExtension();
        }
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        this.fragment.onReadReceiptStateClick(message);
    }
}
