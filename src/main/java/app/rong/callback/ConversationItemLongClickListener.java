/*
 * Long-click listener for a conversation row that routes the press to onPortraitItemLongClick of
 * the adapter's portrait listener.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongConversationListAdapter;

import io.rong.imkit.model.UIConversation;

/**
 * Forwards a long click to the adapter's portrait listener, if one is set; always consumes the event.
 */
public class ConversationItemLongClickListener implements View.OnLongClickListener {
    public final RongConversationListAdapter adapter;
    public final UIConversation conversation;

    public ConversationItemLongClickListener(RongConversationListAdapter adapter, UIConversation uiConversation) {
        this.adapter = adapter;
        this.conversation = uiConversation;
    }

    public boolean onLongClick(View v) {
        if(RongConversationListAdapter.getPortraitListener(this.adapter) != null) {
            RongConversationListAdapter.getPortraitListener(this.adapter).onPortraitItemLongClick(v, this.conversation);
        }

        // Returning true consumes the long press even when no listener is set, so the view's own
        // long-click handling does not run and no click follows on release.
        return true;
    }
}
