/*
 * Click handler for a message row in multi-select mode; outside checkbox mode a click does
 * nothing.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongMessageListAdapter;

import io.rong.imkit.model.UIMessage;

/**
 * In checkbox mode, toggles the message's checked state on click, honouring the selection limit
 * and notifying the adapter's listeners.
 */
public class MessageCheckClickListener implements View.OnClickListener {
    public final RongMessageListAdapter adapter;
    public final UIMessage message;
    public final RongMessageListAdapter.ViewHolder holder;

    public MessageCheckClickListener(RongMessageListAdapter adapter, UIMessage message, RongMessageListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public void onClick(View v) {
        if(this.adapter.isShowCheckbox()) {
            // The target state is computed first, so the limit applies only to checking and
            // unchecking is always allowed.
            boolean isChecked = !this.message.isChecked();
            // A max count of -1 means no limit. Example with max 9 and nine messages checked:
            // tapping an unchecked row reports the excess and changes nothing, while tapping a
            // checked row unchecks it.
            if(RongMessageListAdapter.getMaxCount(this.adapter) != -1 && this.adapter.getCheckedMessage().size() >= RongMessageListAdapter.getMaxCount(this.adapter) && isChecked) {
                if(RongMessageListAdapter.getSelectListener(this.adapter) != null) {
                    RongMessageListAdapter.getSelectListener(this.adapter).onSelectedCountDidExceed();
                }

            } else {
                // Model and checkbox are updated together so the row matches the message's state.
                this.message.setChecked(isChecked);
                this.holder.checkBox.setChecked(isChecked);
                if(RongMessageListAdapter.getCheckedListener(this.adapter) != null) {
                    // The checked count is read after setChecked, so it includes this tap;
                    // unchecking the last message passes false.
                    RongMessageListAdapter.getCheckedListener(this.adapter).onCheckedEnable(this.adapter.getCheckedMessage().size() > 0);
                }

            }
        }
    }
}
