// Stand-in for the RongIM kit's ConversationFragment: one chat. Reads the conversation from the host
// activity's rong://.../conversation/<type>?targetId= uri (or setUri), lists the messages oldest first
// through the registered message providers, reloads when the store changes, clears unread on resume,
// and sends the input text as a TextMessage.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final List<UIMessage> rows = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable reload = () -> main.post(this::loadMessages);
    private RowAdapter adapter;
    private RongExtension extension;

    /** Conversation as in the kit's uri: rong://<package>/conversation/<type>?targetId=<id>. */
    public void setUri(Uri uri) {
        if (uri == null || uri.getLastPathSegment() == null) return;
        try {
            conversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return;
        }
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (targetId == null && getActivity() != null && getActivity().getIntent() != null) setUri(getActivity().getIntent().getData());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        AutoRefreshListView list = new AutoRefreshListView(inflater.getContext());
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            UIMessage m = rows.get(position);
            IContainerItemProvider.MessageProvider p = providerOf(m);
            if (p != null) p.onItemClick(view, position, m.getContent(), m);
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            UIMessage m = rows.get(position);
            IContainerItemProvider.MessageProvider p = providerOf(m);
            if (p != null) p.onItemLongClick(view, position, m.getContent(), m);
            return p != null;
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(inflater.getContext());
        if (conversationType != null) extension.setConversation(conversationType, targetId);
        Button send = new Button(inflater.getContext());
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = extension.getInputEditText().getText().toString();
            if (text.trim().isEmpty() || conversationType == null) return;
            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
            extension.getInputEditText().setText("");
        });
        extension.addView(send);
        root.addView(extension);
        RongIMClient.addStoreWatcher(reload);
        loadMessages();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null) RongIM.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeStoreWatcher(reload);
        super.onDestroyView();
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public RongExtension getRongExtension() { return extension; }

    private void loadMessages() {
        if (conversationType == null || adapter == null) return;
        RongIM.getInstance().getHistoryMessages(conversationType, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                rows.clear();
                for (Message m : messages) rows.add(UIMessage.obtain(m));
                Collections.reverse(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    private static IContainerItemProvider.MessageProvider providerOf(UIMessage m) {
        RongContext ctx = RongContext.getInstance();
        return ctx == null || m.getContent() == null ? null : ctx.getMessageTemplate(m.getContent().getClass());
    }

    /** One row per message, drawn by the provider registered for its content class. */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() { return rows.size(); }

        @Override
        public Object getItem(int position) { return rows.get(position); }

        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UIMessage m = rows.get(position);
            IContainerItemProvider.MessageProvider p = providerOf(m);
            if (p == null) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(m.getObjectName());
                return tv;
            }
            View v = p.newView(parent.getContext(), parent);
            p.bindView(v, position, m);
            return v;
        }
    }
}
