/*
 * Forwards a dialog dismissal to the object from BasePickerView.b, passing the picker rather than
 * the DialogInterface, and does nothing when that object is null.
 */
package app.picker.listener;

import android.content.DialogInterface;

import com.bigkoo.pickerview.view.BasePickerView;

public class PickerDismissListener implements DialogInterface.OnDismissListener {
    private final BasePickerView view;

    public PickerDismissListener(BasePickerView view) {
        this.view = view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (BasePickerView.b(this.view) != null) {
            BasePickerView.b(this.view).onDismiss(this.view);
        }
    }
}
