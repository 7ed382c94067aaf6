// Stand-in for the RongIM kit's ConversationListFragment: the current user's conversations (top ones
// first, then newest), each row showing the title (cached user name or target id), the latest
// message's summary from its provider and the unread count. Tap and long press go to the
// ConversationListBehaviorListener; an unhandled tap opens the conversation. Reloads on store changes.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {
    private final List<UIConversation> rows = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reload = () -> main.post(this::loadConversations);
    private Conversation.ConversationType[] types = new Conversation.ConversationType[0];
    private RowAdapter adapter;

    /** Which conversation types to list (all when none). */
    public void setConversationTypes(Conversation.ConversationType... types) {
        this.types = types == null ? new Conversation.ConversationType[0] : types;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation c = rows.get(position);
            RongContext ctx = RongContext.getInstance();
            RongIM.ConversationListBehaviorListener l = ctx == null ? null : ctx.getConversationListBehaviorListener();
            if (l == null || !l.onConversationClick(view.getContext(), view, c)) {
                RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(), c.getConversationTargetId(), c.getUIConversationTitle());
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            RongContext ctx = RongContext.getInstance();
            RongIM.ConversationListBehaviorListener l = ctx == null ? null : ctx.getConversationListBehaviorListener();
            return l != null && l.onConversationLongClick(view.getContext(), view, rows.get(position));
        });
        RongIMClient.addStoreWatcher(reload);
        loadConversations();
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeStoreWatcher(reload);
        super.onDestroyView();
    }

    private void loadConversations() {
        if (adapter == null) return;
        final Context context = getContext();
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                rows.clear();
                for (Conversation c : conversations) rows.add(UIConversation.obtain(context, c, false));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types);
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() { return rows.size(); }

        @Override
        public Object getItem(int position) { return rows.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UIConversation c = rows.get(position);
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            String title = c.getUIConversationTitle();
            if (title == null) {
                UserInfo user = RongContext.getInstance() == null ? null : RongContext.getInstance().getUserInfoFromCache(c.getConversationTargetId());
                title = user != null ? user.getName() : c.getConversationTargetId();
            }
            CharSequence summary = null;
            if (c.getMessageContent() != null && RongContext.getInstance() != null) {
                IContainerItemProvider.MessageProvider p = RongContext.getInstance().getMessageTemplate(c.getMessageContent().getClass());
                if (p != null) summary = p.getContentSummary(parent.getContext(), c.getMessageContent());
            }
            tv.setText(title + (summary != null ? "\n" + summary : "") + (c.getUnReadMessageCount() > 0 ? "  (" + c.getUnReadMessageCount() + ")" : ""));
            return tv;
        }
    }
}
