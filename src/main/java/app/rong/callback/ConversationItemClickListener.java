/*
 * Click listener bound to one conversation row that routes the click to the adapter's portrait
 * listener as a portrait item click.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongConversationListAdapter;

import io.rong.imkit.model.UIConversation;

/**
 * Forwards a click to the adapter's portrait listener, if one is set.
 */
public class ConversationItemClickListener implements View.OnClickListener {
    public final RongConversationListAdapter adapter;
    public final UIConversation conversation;

    public ConversationItemClickListener(RongConversationListAdapter adapter, UIConversation uiConversation) {
        this.adapter = adapter;
        this.conversation = uiConversation;
    }

    public void onClick(View v) {
        // The listener is looked up on every click rather than at construction, so one set or
        // cleared after binding is honoured; with none set the click does nothing.
        if(RongConversationListAdapter.getPortraitListener(this.adapter) != null) {
            RongConversationListAdapter.getPortraitListener(this.adapter).onPortraitItemClick(v, this.conversation);
        }

    }
}
