package app.picker.listener;

import android.view.View;

import com.bigkoo.pickerview.view.BasePickerView;

public class PickerViewClickListener implements View.OnClickListener {
    private final BasePickerView view;

    public PickerViewClickListener(BasePickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Every click calls dismiss(), whichever view v was clicked.
        this.view.dismiss();
    }
}
