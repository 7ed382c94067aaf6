/*
 * Keeps RongAnonymousMessageListAdapter's rows and overrides its three listener hooks, for check
 * boxes and row touches, the read-receipt status view and the read-receipt request view. Each hook
 * installs a new listener holding this adapter, the row's UIMessage and, where needed, its holder
 * and view. The static getters expose the inherited selection limit and callbacks to outside
 * helpers holding an adapter instance.
 */
package com.dortavio.prinerix.component;

import android.content.Context;
import android.view.View;

import app.rong.callback.MessageCheckClickListener;
import app.rong.callback.MessageCheckTouchListener;
import app.rong.callback.ReadReceiptRequestClickListener;
import app.rong.callback.ReadReceiptStateClickListener;

import io.rong.imkit.model.UIMessage;

/**
 * The message list of a private chat (ConversationFragmentEx). Rows are drawn as in the anonymous
 * chat; only the check-box and read-receipt taps go through this adapter's own listeners.
 */
public class RongMessageListAdapter extends RongAnonymousMessageListAdapter {

    public RongMessageListAdapter(Context context) {
        super(context);
    }

    // ---- static bridges for the row listeners ----

    public static int getMaxCount(RongMessageListAdapter adapter) {
        return adapter.mMaxMessageSelected;
    }

    public static OnSelectedCountDidExceed getSelectListener(RongMessageListAdapter adapter) {
        return adapter.mSelectedCountDidExceed;
    }

    public static OnMessageCheckedChanged getCheckedListener(RongMessageListAdapter adapter) {
        return adapter.mMessageCheckedChanged;
    }

    public static OnItemHandlerListener getReadReceiptListener(RongMessageListAdapter adapter) {
        return adapter.mOnItemHandlerListener;
    }

    @Override
    protected void bindCheckListeners(View v, ViewHolder holder, UIMessage data) {
        // Both the check box and the whole row get listeners, so selection can follow a tap on
        // either.
        holder.checkBox.setOnClickListener(new MessageCheckClickListener(this, data, holder));
        v.setOnTouchListener(new MessageCheckTouchListener(this, data, holder));
    }

    @Override
    protected void bindReadReceiptStateListener(ViewHolder holder, UIMessage data) {
        // Replaced on every bind so the listener holds the message now shown in the row.
        holder.readReceiptStatus.setOnClickListener(new ReadReceiptStateClickListener(this, data));
    }

    @Override
    protected void bindReadReceiptRequestListener(View v, ViewHolder holder, UIMessage data) {
        // The request listener also gets the holder and row view, unlike the status listener.
        holder.readReceiptRequest.setOnClickListener(new ReadReceiptRequestClickListener(this, data, holder, v));
    }
}
