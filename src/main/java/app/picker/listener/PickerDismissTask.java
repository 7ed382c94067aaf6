package app.picker.listener;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Removes the picker's view from its parent, resets its state flags and notifies the dismiss listener.
 */
public class PickerDismissTask implements Runnable {
    private final BasePickerView view;

    public PickerDismissTask(BasePickerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The view is removed before the flags are reset and before the dismiss listener is
        // notified, so the listener sees it detached.
        this.view.mPickerOptions.decorView.removeView(BasePickerView.a(this.view));
        BasePickerView.a(this.view, false);
        BasePickerView.b(this.view, false);
        if(BasePickerView.b(this.view) != null) {
            BasePickerView.b(this.view).onDismiss(this.view);
        }
    }
}
