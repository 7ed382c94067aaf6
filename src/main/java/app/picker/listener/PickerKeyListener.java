package app.picker.listener;

import android.view.KeyEvent;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Handles a back key press (action down) while the picker is showing.
 */
public class PickerKeyListener implements View.OnKeyListener {
    private final BasePickerView view;

    public PickerKeyListener(BasePickerView view) {
        this.view = view;
    }

    @Override
    public boolean onKey(View v, int key, KeyEvent event) {
        // Consumes only the back key's down event, and only when isShowing() is true; the up event
        // and other keys pass through.
        if(key == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && this.view.isShowing()) {
            this.view.dismiss();
            return true;
        } else {
            return false;
        }
    }
}
