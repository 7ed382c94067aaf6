/*
 * Reports a tap on a message row's warning view to the adapter's item handler listener, with the
 * row position and message. The debounced base class decides which taps reach onDebouncedClick.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.DebouncedOnClickListener;

public class WarningViewClickListener extends DebouncedOnClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final int position;
    public final UIMessage message;

    public WarningViewClickListener(RongAnonymousMessageListAdapter adapter, int position, UIMessage message) {
        this.adapter = adapter;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onDebouncedClick(View v) {
        // When no listener is set, the tap is ignored.
        if (adapter.getItemHandlerListener() != null) {
            adapter.getItemHandlerListener().onWarningViewClick(position, message.getMessage(), v);
        }
    }
}
