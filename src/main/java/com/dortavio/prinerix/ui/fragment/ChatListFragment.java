package com.dortavio.prinerix.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tlink.prinerix.R;

/**
 * 聊天页的会话列表：在子 fragment 中承载 ConversationListFragmentEx
 */
public class ChatListFragment extends BaseFragment {
    public View rootView;

    public Fragment conversationListFragment;

    @Override
    public void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_list, container, false);

        // The list fragment is added once; after a view recreation the child manager restores it.
        conversationListFragment = getChildFragmentManager().findFragmentById(R.id.fl_conversation_list);
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragmentEx();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_list, conversationListFragment)
                    .commit();
        }
        // Private chats one row each; the anonymous (discussion) chats gathered into one row.
        ((ConversationListFragmentEx) conversationListFragment).setUri(Uri.parse("rong://" + inflater.getContext().getPackageName())
                .buildUpon().appendPath("conversationlist")
                .appendQueryParameter("private", "false").appendQueryParameter("discussion", "true").build());
        return rootView;
    }
}
