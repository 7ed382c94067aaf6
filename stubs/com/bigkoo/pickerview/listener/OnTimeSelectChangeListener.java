// Stand-in for Android-PickerView's OnTimeSelectChangeListener: told the selected date whenever a
// time wheel moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
