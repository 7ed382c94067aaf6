/*
 * Toggles a message's selection when its row is clicked while the adapter is in checkbox mode. The
 * UIMessage flag and the row's CheckBox change together. A selection past the adapter's limit is
 * refused, and the selected-count listener is told instead. After each change the checked-enable
 * listener learns whether any message is still selected.
 */
package app.rong.callback;

import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.imkit.model.UIMessage;

public class CheckboxClickListener implements View.OnClickListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final UIMessage message;
    public final RongAnonymousMessageListAdapter.ViewHolder holder;

    public CheckboxClickListener(RongAnonymousMessageListAdapter adapter, UIMessage message, RongAnonymousMessageListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.isShowCheckbox()) {
            boolean checked = !message.isChecked();
            // A limit of -1 means no limit. With a limit of 9 and 9 messages already checked, a
            // click that would check stops here, but unchecking is still allowed.
            if (RongAnonymousMessageListAdapter.getMaxCheckedCount(adapter) != -1 && adapter.getCheckedMessage().size() >= RongAnonymousMessageListAdapter.getMaxCheckedCount(adapter) && checked) {
                if (RongAnonymousMessageListAdapter.getSelectedCountListener(adapter) != null)
                    RongAnonymousMessageListAdapter.getSelectedCountListener(adapter).onSelectedCountDidExceed();
                return;
            }
            // The model flag and the checkbox are updated together so the row and the message stay
            // in step.
            message.setChecked(checked);
            holder.checkBox.setChecked(checked);
            if (RongAnonymousMessageListAdapter.getCheckedEnableListener(adapter) != null)
                RongAnonymousMessageListAdapter.getCheckedEnableListener(adapter).onCheckedEnable(adapter.getCheckedMessage().size() > 0);
        }
    }
}
