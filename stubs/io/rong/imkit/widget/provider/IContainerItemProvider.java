// Stand-in for the RongIM kit's IContainerItemProvider: a row renderer; MessageProvider renders one message type,
// and a long press on it offers the registered MessageItemLongClickActions.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        public void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        /** The summary with a context; by default the context-free one. */
        public Spannable getContentSummary(Context context, K data) {
            return getContentSummary(data);
        }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /** Offers the registered long-click actions that take the message, highest priority first, and runs the one chosen. */
        public void onItemLongClick(View view, int position, K content, UIMessage message) {
            List<MessageItemLongClickAction> actions = new ArrayList<>(RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message));
            Collections.sort(actions, (a, b) -> b.priority - a.priority);
            String[] titles = new String[actions.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).getTitle(view.getContext());
            OptionsPopupDialog.newInstance(view.getContext(), titles)
                    .setOptionsPopupDialogListener(which -> actions.get(which).listener.onMessageItemLongClick(view.getContext(), message)).show();
        }
    }
}
