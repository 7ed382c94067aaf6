/*
 * Click handler that sends a read-receipt request for the wrapped message through the RongIMClient
 * singleton. ReadReceiptCallback reads this listener's message, holder and view back to update the
 * row when the request succeeds.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;

public class ReadReceiptClickListener implements View.OnClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final View view;
    public final UIMessage message;
    public final RongAnonymousMessageListAdapter.ViewHolder holder;

    public ReadReceiptClickListener(RongAnonymousMessageListAdapter adapter, UIMessage message, RongAnonymousMessageListAdapter.ViewHolder holder, View view) {
        super();
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A new callback is created on each click and tied to this listener, so each request
        // updates the holder captured here.
        RongIMClient.getInstance().sendReadReceiptRequest(this.message.getMessage(), new ReadReceiptCallback(this));
    }
}
