/*
 * On click, asks the IM client to send a read-receipt request for the row's message. The callback
 * receives this listener itself, which gives it access to the adapter, holder and view stored
 * here.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongMessageListAdapter;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;

public class ReadReceiptRequestClickListener implements View.OnClickListener {
    public final RongMessageListAdapter adapter;
    public final UIMessage message;
    public final RongMessageListAdapter.ViewHolder holder;
    public final View view;

    public ReadReceiptRequestClickListener(RongMessageListAdapter adapter, UIMessage message, RongMessageListAdapter.ViewHolder holder, View view) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // This handler returns at once; the outcome and any later view change are left to
        // ReadReceiptRequestCallback.
        RongIMClient.getInstance().sendReadReceiptRequest(message.getMessage(), new ReadReceiptRequestCallback(this));
    }
}
