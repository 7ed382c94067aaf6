/*
 * Handles item events from the anonymous conversation's message list adapter for a
 * ConversationAnonymousFragment. A message tap folds the fragment's input extension, a
 * read-receipt tap goes straight to the fragment, and a warning-view tap deletes the message by id
 * and passes it on to ResendMessageCallback.
 */
package app.ui.listener3;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class AnonymousItemHandler implements RongAnonymousMessageListAdapter.OnItemHandlerListener {

    public final ConversationAnonymousFragment fragment;

    public AnonymousItemHandler(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageClick(int position, Message message, View clickedView) {
        // The extension may not exist yet, so it is checked for null before it is collapsed.
        if (ConversationAnonymousFragment.getRongExtension(fragment) != null)
            ConversationAnonymousFragment.getRongExtension(fragment).collapseExtension();
    }

    @Override
    public void onReadReceiptStateClick(Message message) {
        fragment.onReadReceiptStateClick(message);
    }

    @Override
    public boolean onWarningViewClick(int position, Message data, View v) {
        // The callback receives this handler and the original message so it can act on the result;
        // returning true reports the click as handled.
        RongIMClient.getInstance().deleteMessages(new int[]{ data.getMessageId() }, new ResendMessageCallback(this, data));
        return true;
    }
}
