// Stand-in for the RongIM kit's MessageItemLongClickAction: one entry of a message's long-press menu.
package io.rong.imkit.widget.provider;

import android.content.Context;

import io.rong.imkit.model.UIMessage;

public class MessageItemLongClickAction {
    public interface MessageItemLongClickListener {
        boolean onMessageItemLongClick(Context context, UIMessage message);
    }

    public interface Filter {
        boolean filter(UIMessage message);
    }

    public final MessageItemLongClickListener listener;
    public final Filter filter;
    public final int priority;
    private final String title;
    private final int titleResId;

    public MessageItemLongClickAction(int titleResId, String title, int priority, MessageItemLongClickListener listener, Filter filter) {
        this.titleResId = titleResId;
        this.title = title;
        this.priority = priority;
        this.listener = listener;
        this.filter = filter;
    }

    public String getTitle(Context context) {
        return title != null || titleResId == 0 ? title : context.getString(titleResId);
    }

    public boolean filter(UIMessage message) {
        return filter == null || filter.filter(message);
    }

    public static class Builder {
        private int titleResId;
        private String title;
        private int priority;
        private MessageItemLongClickListener listener;
        private Filter filter;

        public Builder titleResId(int resId) { titleResId = resId; return this; }

        public Builder title(String t) { title = t; return this; }

        public Builder priority(int p) { priority = p; return this; }

        public Builder actionListener(MessageItemLongClickListener l) { listener = l; return this; }

        public Builder showFilter(Filter f) { filter = f; return this; }

        public MessageItemLongClickAction build() {
            return new MessageItemLongClickAction(titleResId, title, priority, listener, filter);
        }
    }
}
