// Stand-in for Android-PickerView's PickerOptions: the settings a builder collects for its picker.
// Two fields keep the obfuscated names the tree reads: U (the decor view a non-dialog picker is
// added to) and j (the time-change listener).
package com.bigkoo.pickerview.configure;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    /** Time-change listener (obfuscated name kept). */
    public OnTimeSelectChangeListener j;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    public int layoutRes;
    /** Where a picker that is not a dialog is added (obfuscated name kept). */
    public ViewGroup U;
    public boolean isDialog;
    public boolean cancelable = true;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public boolean cyclic;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    public PickerOptions(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            U = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
    }
}
