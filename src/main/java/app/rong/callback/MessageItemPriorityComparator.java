/*
 * Comparator that sorts long-click actions by priority, from highest to lowest, for a call-end
 * message item's options.
 */
package app.rong.callback;

import com.dortavio.prinerix.component.RongCallEndMessageItemProvider;

import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.Comparator;

public class MessageItemPriorityComparator implements Comparator<MessageItemLongClickAction> {
    public final RongCallEndMessageItemProvider provider;

    public MessageItemPriorityComparator(RongCallEndMessageItemProvider provider) {
        this.provider = provider;
    }

    // Higher priority first
    @Override
    public int compare(MessageItemLongClickAction first, MessageItemLongClickAction second) {
        // Example: priorities 5 and 2 give 2 - 5 = -3, so the priority-5 action sorts first.
        return second.priority - first.priority;
    }
}
