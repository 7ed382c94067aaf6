/*
 * Handles the result of deleting a message locally after its warning view is tapped. On success it
 * removes the message's row from the adapter, clears the id to 0 and hands the same Message object
 * to the fragment's resend path. Errors are ignored.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class DeleteMessageCallback extends RongIMClient.ResultCallback<Boolean>
{
    public final MessageItemHandler handler;
    public final Message message;

    public DeleteMessageCallback(MessageItemHandler handler, Message message)
    {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onSuccess(Boolean aBoolean)
    {
        if (aBoolean && this.message != null)
        {
            int index = ConversationFragmentEx.getMessageAdapter(this.handler.fragment).findPosition(this.message.getMessageId());
            if (index >= 0)
            {
                ConversationFragmentEx.getMessageAdapter(this.handler.fragment).remove(index);
            }
            // The id is cleared only after the adapter lookup, which needs the old id to find the
            // row.
            this.message.setMessageId(0);
            this.handler.fragment.onResendItemClick(this.message);
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {

    }
}
