/*
 * Touch-based multi-select toggle that acts only on ACTION_UP in checkbox mode, so one tap toggles
 * once, and consumes that event.
 */
package app.rong.callback;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.component.RongMessageListAdapter;

import io.rong.imkit.model.UIMessage;

/**
 * In checkbox mode, toggles the message's checked state on ACTION_UP, honouring the selection limit
 * and notifying the adapter's listeners.
 */
public class MessageCheckTouchListener implements View.OnTouchListener {
    public final RongMessageListAdapter adapter;
    public final UIMessage message;
    public final RongMessageListAdapter.ViewHolder holder;

    public MessageCheckTouchListener(RongMessageListAdapter adapter, UIMessage message, RongMessageListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as ACTION_DOWN and ACTION_MOVE, and every event outside checkbox
        // mode return false, so the view's normal touch handling still runs for them.
        if(this.adapter.isShowCheckbox() && event.getAction() == MotionEvent.ACTION_UP) {
            boolean isChecked = !this.message.isChecked();
            // -1 disables the limit; once the limit is reached only checking is refused, e.g. max
            // 9 with nine checked blocks a tenth but still lets a checked row be cleared.
            if(RongMessageListAdapter.getMaxCount(this.adapter) != -1 && this.adapter.getCheckedMessage().size() >= RongMessageListAdapter.getMaxCount(this.adapter) && isChecked) {
                if(RongMessageListAdapter.getSelectListener(this.adapter) != null) {
                    RongMessageListAdapter.getSelectListener(this.adapter).onSelectedCountDidExceed();
                }

                // The ACTION_UP is consumed even when refused, which keeps it from the view's
                // onTouchEvent, so no click is performed for this tap.
                return true;
            } else {
                this.message.setChecked(isChecked);
                this.holder.checkBox.setChecked(isChecked);
                if(RongMessageListAdapter.getCheckedListener(this.adapter) != null) {
                    // Reports whether any message is still checked after this toggle.
                    RongMessageListAdapter.getCheckedListener(this.adapter).onCheckedEnable(this.adapter.getCheckedMessage().size() > 0);
                }

                return true;
            }
        } else {
            return false;
        }
    }
}
