/*
 * Option handler for the long-click popup of a call-end message. It runs the chosen action's
 * listener and falls back to the provider when that listener does not handle the click.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongCallEndMessageItemProvider;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;

import java.util.List;

public class LongClickOptionListener implements OptionsPopupDialog.OnOptionsItemClickedListener {
    public final RongCallEndMessageItemProvider provider;
    public final List options;
    public final View view;
    public final UIMessage message;
    public final int position;

    public LongClickOptionListener(RongCallEndMessageItemProvider provider, List options, View view, UIMessage message, int position) {
        this.provider = provider;
        this.options = options;
        this.view = view;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onOptionsItemClicked(int which) {
        // which indexes the options list, so the list must be in the same order as the popup's
        // entries. The raw List is cast to MessageItemLongClickAction.
        MessageItemLongClickAction action = (MessageItemLongClickAction) this.options.get(which);
        // When the action's listener returns false, the provider's onItemLongClickAction runs
        // instead with the same view, position and message.
        if (!action.listener.onMessageItemLongClick(this.view.getContext(), this.message)) {
            this.provider.onItemLongClickAction(this.view, this.position, this.message);
        }

    }
}
