/*
 * Applies the same selection toggle as the click version, but driven by touch: only ACTION_UP in
 * checkbox mode toggles, so a press and release selects once instead of acting on down or move
 * events. The event is consumed whenever this code acts, including when the limit blocks the
 * change. In any other case it returns false so normal touch handling goes on.
 */
package app.rong.callback;

import android.view.MotionEvent;
import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import io.rong.imkit.model.UIMessage;

public class CheckboxTouchListener implements View.OnTouchListener {
    public final RongAnonymousMessageListAdapter adapter;
    public final UIMessage message;
    public final RongAnonymousMessageListAdapter.ViewHolder holder;

    public CheckboxTouchListener(RongAnonymousMessageListAdapter adapter, UIMessage message, RongAnonymousMessageListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (adapter.isShowCheckbox() && event.getAction() == MotionEvent.ACTION_UP) {
            boolean checked = !message.isChecked();
            // -1 turns the limit off. Unchecking is never blocked; only a change to checked at or
            // above the limit is.
            if (RongAnonymousMessageListAdapter.getMaxCheckedCount(adapter) != -1 && adapter.getCheckedMessage().size() >= RongAnonymousMessageListAdapter.getMaxCheckedCount(adapter) && checked) {
                if (RongAnonymousMessageListAdapter.getSelectedCountListener(adapter) != null)
                    RongAnonymousMessageListAdapter.getSelectedCountListener(adapter).onSelectedCountDidExceed();
                // Returning true even when blocked keeps the view's own touch handling, and so its
                // click, from running for this release.
                return true;
            }
            message.setChecked(checked);
            holder.checkBox.setChecked(checked);
            if (RongAnonymousMessageListAdapter.getCheckedEnableListener(adapter) != null) {
                RongAnonymousMessageListAdapter.getCheckedEnableListener(adapter).onCheckedEnable(adapter.getCheckedMessage().size() > 0);
            }
            return true;
        }
        return false;
    }
}
