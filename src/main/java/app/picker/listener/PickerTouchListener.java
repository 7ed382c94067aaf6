package app.picker.listener;

import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

public class PickerTouchListener implements View.OnTouchListener {
    private final BasePickerView view;

    public PickerTouchListener(BasePickerView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.view.dismiss();
        }
        // Returns false even after calling dismiss(), so the touch is never reported as consumed.
        return false;
    }
}
