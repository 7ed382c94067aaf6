package app.picker.listener;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Date;

/**
 * Parses the currently selected time and passes the date on.
 */
public class TimePickerSelectCallback implements ISelectTimeCallback {
    private final TimePickerView view;

    public TimePickerSelectCallback(TimePickerView view) {
        this.view = view;
    }

    @Override
    public void onTimeSelectChanged() {
        try {
            // Text that WheelTime.dateFormat cannot parse is logged and dropped, so the callback is
            // skipped rather than given a null date.
            Date date = WheelTime.dateFormat.parse(TimePickerView.a(this.view).getTime());
            this.view.mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
