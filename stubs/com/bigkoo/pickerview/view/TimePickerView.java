// Stand-in for Android-PickerView's TimePickerView: date/time wheels from WheelTime. returnData()
// hands the selected date to the OnTimeSelectListener; each wheel move is reported to the builder's
// OnTimeSelectChangeListener (options field timeSelectChangeListener).
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;

    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.mPickerOptions = options;
        initViews("timepicker");
        // Only the wheel type, centre text colour, date range, cyclic flag and start date reach
        // the wheels here, while the library's view also passes the builder's labels, text sizes,
        // gravity and line spacing to WheelTime.
        wheelTime = new WheelTime(wheelsLayout, options.type, options.textColorCenter);
        wheelTime.setRangDate(options.startDate, options.endDate);
        wheelTime.setCyclic(options.cyclic);
        setDate(options.date);
        wheelTime.setSelectChangeCallback(() -> {
            if (mPickerOptions.timeSelectChangeListener != null) {
                try {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(
                            WheelTime.dateFormat.parse(wheelTime.getTime()));
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        wheelTime.setPicker(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /** Submit: the selected date goes to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            try {
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static WheelTime a(TimePickerView view) {
        return view.wheelTime;
    }
}
