// Stand-in for Android-PickerView's WheelTime: year/month/day/hour/minute/second wheels kept
// within the builder's date range. getTime() gives the selection as text in the format of the
// static field dateFormat. The static one-letter accessors are the ones the tree's wheel
// listeners call.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    /** Format of getTime(). */
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar start;
    private Calendar end;
    private ISelectTimeCallback callback;

    public WheelTime(LinearLayout parent, boolean[] type, int textColor) {
        // The unit labels are fixed here, unlike the library's WheelTime, which takes them from
        // the builder through setLabels.
        wvYear = newWheel(parent, type[0], textColor, "年");
        wvMonth = newWheel(parent, type[1], textColor, "月");
        wvDay = newWheel(parent, type[2], textColor, "日");
        wvHours = newWheel(parent, type[3], textColor, "时");
        wvMinutes = newWheel(parent, type[4], textColor, "分");
        wvSeconds = newWheel(parent, type[5], textColor, "秒");
        wvHours.setAdapter(new ArrayWheelAdapter<>(range(0, 23)));
        wvMinutes.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wvSeconds.setAdapter(new ArrayWheelAdapter<>(range(0, 59)));
        wvYear.setOnItemSelectedListener(index -> {
            refill();
            changed();
        });
        wvMonth.setOnItemSelectedListener(index -> {
            refill();
            changed();
        });
        wvDay.setOnItemSelectedListener(index -> changed());
        wvHours.setOnItemSelectedListener(index -> changed());
        wvMinutes.setOnItemSelectedListener(index -> changed());
        wvSeconds.setOnItemSelectedListener(index -> changed());
    }

    private static WheelView newWheel(LinearLayout parent, boolean shown, int color, String label) {
        WheelView wheel = new WheelView(parent.getContext());
        wheel.setTextColor(color);
        wheel.setLabel(label);
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        if (start != null) {
            startYear = start.get(Calendar.YEAR);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
        }
        if (endYear < startYear) {
            endYear = startYear;
        }
    }

    /**
     * Only the solar calendar is handled; the library's WheelTime also has a lunar mode, which
     * this stub lacks.
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        wvYear.setAdapter(new ArrayWheelAdapter<>(range(startYear, endYear)));
        wvYear.setCurrentItem(year - startYear);
        refill();
        wvMonth.setCurrentItem(month - firstMonth());
        refill();
        wvDay.setCurrentItem(day - firstDay());
        wvHours.setCurrentItem(h);
        wvMinutes.setCurrentItem(m);
        wvSeconds.setCurrentItem(s);
    }

    private int year() {
        return wvYear.getCurrentItem() + startYear;
    }

    private int firstMonth() {
        return start != null && year() == startYear ? start.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        return end != null && year() == endYear ? end.get(Calendar.MONTH) + 1 : 12;
    }

    private int month() {
        return wvMonth.getCurrentItem() + firstMonth();
    }

    private int firstDay() {
        return start != null && year() == startYear && month() == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
    }

    /** Keeps the month and day wheels within the range and the month's length. */
    private void refill() {
        int monthValue = month();
        wvMonth.setAdapter(new ArrayWheelAdapter<>(range(firstMonth(), lastMonth())));
        wvMonth.setCurrentItem(monthValue - firstMonth());
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year(), month() - 1, 1);
        int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (end != null && year() == endYear && month() == end.get(Calendar.MONTH) + 1) {
            lastDay = Math.min(lastDay, end.get(Calendar.DAY_OF_MONTH));
        }
        int dayValue = wvDay.getCurrentItem() + firstDay();
        wvDay.setAdapter(new ArrayWheelAdapter<>(range(firstDay(), Math.max(firstDay(), lastDay))));
        wvDay.setCurrentItem(dayValue - firstDay());
    }

    private void changed() {
        if (callback != null) {
            callback.onTimeSelectChanged();
        }
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.callback = callback;
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHours.setCyclic(cyclic);
        wvMinutes.setCyclic(cyclic);
        wvSeconds.setCyclic(cyclic);
    }

    /** The selection as "yyyy-MM-dd HH:mm:ss" text. */
    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year(), month(),
                wvDay.getCurrentItem() + firstDay(), wvHours.getCurrentItem(),
                wvMinutes.getCurrentItem(), wvSeconds.getCurrentItem());
    }

    public static int a(WheelTime time) {
        return time.startYear;
    }

    public static WheelView b(WheelTime time) {
        return time.wvMonth;
    }

    public static WheelView d(WheelTime time) {
        return time.wvDay;
    }

    public static WheelView f(WheelTime time) {
        return time.wvYear;
    }

    public static ISelectTimeCallback e(WheelTime time) {
        return time.callback;
    }
}
