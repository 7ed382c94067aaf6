// Stand-in for Android-PickerView's OnTimeSelectChangeListener. The picker calls a(Date) (the
// obfuscated name); it forwards to onTimeSelectChanged, which implementations override.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);

    default void a(Date date) {
        onTimeSelectChanged(date);
    }
}
