/*
 * Takes the year as the WheelTime.f wheel's current item plus WheelTime.a, and asks ChinaDate for
 * the day count of the selected position. It refills the WheelTime.d wheel with that many lunar
 * day names and pulls the wheel's position back into range. The listener from WheelTime.e, if one
 * is set, is then told the time changed.
 */
package app.picker.listener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Rebuilds the lunar day wheel when the month changes.
 */
public class WheelTimeMonthListener implements OnItemSelectedListener {
    private final WheelTime time;

    public WheelTimeMonthListener(WheelTime time) {
        this.time = time;
    }

    @Override
    public void onItemSelected(int index) {
        // The year is an offset; for example, current item 20 with a(time) of 1900 gives 1920.
        int year = WheelTime.f(this.time).getCurrentItem() + WheelTime.a(this.time);
        // Read before the adapter is replaced, so the old day position can be compared with the
        // new length.
        int currentItem = WheelTime.d(this.time).getCurrentItem();
        int dayIndex;
        // Past ChinaDate.leapMonth(year) - 1 the month index goes to ChinaDate.monthDays as is;
        // otherwise it is passed plus one.
        if(ChinaDate.leapMonth(year) != 0 && index > ChinaDate.leapMonth(year) - 1) {
            // Inside the leap branch, this checks the b wheel's current item rather than index,
            // and only position leapMonth + 1 takes its count from leapDays.
            if(WheelTime.b(this.time).getCurrentItem() == ChinaDate.leapMonth(year) + 1) {
                dayIndex = ChinaDate.leapDays(year);
                WheelTime.d(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getLunarDays(ChinaDate.leapDays(year))));
            } else {
                dayIndex = ChinaDate.monthDays(year, index);
                WheelTime.d(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getLunarDays(ChinaDate.monthDays(year, index))));
            }
        } else {
            dayIndex = ChinaDate.monthDays(year, index + 1);
            WheelTime.d(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getLunarDays(ChinaDate.monthDays(year, index + 1))));
        }

        // --dayIndex turns the day count into the last valid position. With 29 days, current item
        // 29 becomes 28, while 0 to 28 stay as they are.
        if(currentItem > --dayIndex) {
            WheelTime.d(this.time).setCurrentItem(dayIndex);
        }

        // Without an e(time) listener, the change is not reported.
        if(WheelTime.e(this.time) != null) {
            WheelTime.e(this.time).onTimeSelectChanged();
        }
    }
}
