// Stand-in for the RongIM kit's RongMessageItemLongClickActionManager: the registered long-press actions
// and the menu currently open.
package io.rong.imkit;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.model.Message;

public class RongMessageItemLongClickActionManager {
    private static final RongMessageItemLongClickActionManager INSTANCE = new RongMessageItemLongClickActionManager();
    private final List<MessageItemLongClickAction> actions = new CopyOnWriteArrayList<>();
    private Dialog longClickDialog;
    private Message longClickMessage;

    public static RongMessageItemLongClickActionManager getInstance() { return INSTANCE; }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        if (action != null) actions.add(action);
    }

    public void removeMessageItemLongClickAction(MessageItemLongClickAction action) { actions.remove(action); }

    /** The actions whose filter accepts the message. */
    public List<MessageItemLongClickAction> getMessageItemLongClickActions(UIMessage message) {
        List<MessageItemLongClickAction> out = new ArrayList<>();
        for (MessageItemLongClickAction a : actions) if (a.filter(message)) out.add(a);
        return out;
    }

    public Dialog getLongClickDialog() { return longClickDialog; }

    public void setLongClickDialog(Dialog dialog) { longClickDialog = dialog; }

    public Message getLongClickMessage() { return longClickMessage; }

    public void setLongClickMessage(Message message) { longClickMessage = message; }
}
