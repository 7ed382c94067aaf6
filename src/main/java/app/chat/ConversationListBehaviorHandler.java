/*
 * Guards the conversation list against rapid repeated taps. A click or portrait click that
 * NoDoubleClickUtils flags as a double click returns true, which marks the event as handled by
 * this listener. Long clicks are always passed through with false.
 */
package app.chat;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

/**
 * conversation list click behavior listener
 */
public class ConversationListBehaviorHandler implements RongIM.ConversationListBehaviorListener {
    public final LogicRongIM im;

    public ConversationListBehaviorHandler(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        /**
         * 连续点击过快
         */
        if (NoDoubleClickUtils.isDoubleClick()) {
            // Returning true swallows the second tap of a quick pair.
            return true;
        }
        else {
            // A normal tap returns false, leaving the kit's default handling in place.
            return false;
        }
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String title) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        return false;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return false;
    }
}
