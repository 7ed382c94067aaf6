// Stand-in for the RongIM SDK's MessageBufferPool: batches burn-after-reading commands and sends them.
package io.rong.imlib.destruct;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MessageBufferPool {
    private static final MessageBufferPool INSTANCE = new MessageBufferPool();

    public static MessageBufferPool getInstance() { return INSTANCE; }

    /** The stand-in sends the buffered command at once. */
    public void putMessageInBuffer(Message message) {
        RongIMClient.getInstance().sendMessage(message, null, null, null);
    }
}
