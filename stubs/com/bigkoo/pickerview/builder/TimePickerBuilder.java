// Stand-in for Android-PickerView's TimePickerBuilder. Both names the tree calls are declared
// (setLayoutRes/a, setDate/a, setRangDate/a, setType/a, setLineSpacingMultiplier/a, build/a); the
// one-letter setters are: j(int) centre text colour, c(int) outer text colour, g(int) visible item
// count, d(boolean) show as dialog, a(boolean) label only on the centre item,
// a(OnTimeSelectChangeListener), a(View.OnClickListener) cancel listener.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        return a(res, listener);
    }

    public TimePickerBuilder a(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        return a(date);
    }

    public TimePickerBuilder a(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        return a(startDate, endDate);
    }

    public TimePickerBuilder a(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        return a(type);
    }

    public TimePickerBuilder a(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder j(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder c(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder a(OnTimeSelectChangeListener listener) {
        options.j = listener;
        return this;
    }

    public TimePickerBuilder a(View.OnClickListener cancelListener) {
        options.cancelListener = cancelListener;
        return this;
    }

    public TimePickerBuilder d(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerBuilder g(int itemsVisibleCount) {
        options.itemsVisibleCount = itemsVisibleCount;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return a(multiplier);
    }

    public TimePickerBuilder a(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder a(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerView build() {
        return a();
    }

    public TimePickerView a() {
        return new TimePickerView(options);
    }
}
