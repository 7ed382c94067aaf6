package com.dortavio.prinerix.ui.listener;

import android.view.View;

import com.dortavio.prinerix.trans.data.MessageExtra;
import com.dortavio.prinerix.ui.adapter.MessageDatingAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Action label of a dating notice. Category 3 ("go see") and category 4 ("contact") both open a
 * private chat with the sender, whose name and portrait are cached first.
 */
public class DatingActionListener implements View.OnClickListener {
    public final MessageDatingAdapter adapter;
    public final int category;
    public final MessageExtra extra;
    public final UserInfo userInfo;

    public DatingActionListener(MessageDatingAdapter adapter, int category, MessageExtra extra, UserInfo userInfo) {
        this.adapter = adapter;
        this.category = category;
        this.extra = extra;
        this.userInfo = userInfo;
    }

    @Override
    public void onClick(View v) {
        if (category != 3 && category != 4) return;
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        RongIM.getInstance().startConversation(MessageDatingAdapter.getContext(adapter), Conversation.ConversationType.PRIVATE, userInfo.getUserId(), userInfo.getName());
    }
}
