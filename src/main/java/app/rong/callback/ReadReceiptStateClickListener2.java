/*
 * Click handler that passes the wrapped message to the adapter's item handler listener through
 * onReadReceiptStateClick.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.imkit.model.UIMessage;

public class ReadReceiptStateClickListener2 implements View.OnClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final UIMessage message;

    public ReadReceiptStateClickListener2(RongAnonymousMessageListAdapter adapter, UIMessage message) {
        super();
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // If the adapter has no listener set, the click does nothing. The getter is called twice,
        // so the listener must stay the same between the check and the call.
        if (RongAnonymousMessageListAdapter.getItemHandlerListener(this.adapter) != null) {
            RongAnonymousMessageListAdapter.getItemHandlerListener(this.adapter).onReadReceiptStateClick(message.getMessage());
        }
    }
}
