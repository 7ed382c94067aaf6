/*
 * Click listener for a conversation's portrait that hands the view and conversation to
 * onPortraitItemClick of the adapter's portrait listener.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongConversationListAdapter;

import io.rong.imkit.model.UIConversation;

/**
 * Forwards a portrait click to the adapter's portrait listener, if one is set.
 */
public class ConversationPortraitClickListener implements View.OnClickListener {
    public final RongConversationListAdapter adapter;
    public final UIConversation conversation;

    public ConversationPortraitClickListener(RongConversationListAdapter adapter, UIConversation uiConversation) {
        this.adapter = adapter;
        this.conversation = uiConversation;
    }

    public void onClick(View v) {
        // Looked up per click, so the current listener is used; with no listener set the click is
        // dropped without error.
        if(RongConversationListAdapter.getPortraitListener(this.adapter) != null) {
            RongConversationListAdapter.getPortraitListener(this.adapter).onPortraitItemClick(v, this.conversation);
        }
    }
}
