/*
 * Passes a tap on a message's read-receipt state to the adapter's read-receipt listener, together
 * with the underlying message. When no listener is registered the tap does nothing.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongMessageListAdapter;

import io.rong.imkit.model.UIMessage;

public class ReadReceiptStateClickListener implements View.OnClickListener {
    public final RongMessageListAdapter adapter;
    public final UIMessage message;

    public ReadReceiptStateClickListener(RongMessageListAdapter adapter, UIMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (RongMessageListAdapter.getReadReceiptListener(adapter) != null) {
            RongMessageListAdapter.getReadReceiptListener(adapter).onReadReceiptStateClick(message.getMessage());
        }
    }
}
