/*
 * When the year wheel lands on index, derives the year as index plus WheelTime.a and reloads the
 * WheelTime.b wheel with ChinaDate.getMonths for that year. It then refills the WheelTime.d wheel
 * with day names for whichever position b now shows, and caps the day position. The WheelTime.e
 * listener, if set, is notified last. The steps run in this order so that the day count always
 * follows the adjusted month position.
 */
package app.picker.listener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Rebuilds the lunar month and day wheels when the year changes.
 */
public class WheelTimeYearListener implements OnItemSelectedListener {
    private final WheelTime time;

    public WheelTimeYearListener(WheelTime time) {
        this.time = time;
    }

    @Override
    public void onItemSelected(int index) {
        // Here the year comes from index itself; for example, index 24 with a(time) of 1900 gives
        // 1924.
        int year = index + WheelTime.a(this.time);
        // True exactly when leapMonth(year) is non-zero, and it gates both the position shift and
        // the day lookup below.
        boolean originYearSign = ChinaDate.leapMonth(year) != 0;
        // The month adapter is replaced before b's current item is read, so the positions below
        // are read after the new month list is loaded.
        WheelTime.b(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getMonths(year)));

        // The month position moves one further when past ChinaDate.leapMonth(year) - 1, e.g.
        // leapMonth of 4 turns position 5 into 6.
        if(originYearSign && WheelTime.b(this.time).getCurrentItem() > ChinaDate.leapMonth(year) - 1) {
            WheelTime.b(this.time).setCurrentItem(WheelTime.b(this.time).getCurrentItem() + 1);
        } else {
            // Sets b to the position it already reports, leaving it unchanged.
            WheelTime.b(this.time).setCurrentItem(WheelTime.b(this.time).getCurrentItem());
        }

        // Read before the day adapter changes so it can be capped afterwards.
        int currentItem = WheelTime.d(this.time).getCurrentItem();
        int dayIndex;
        // This uses b's position after the shift above, so a shifted position is compared again
        // against leapMonth(year) - 1.
        if(originYearSign && WheelTime.b(this.time).getCurrentItem() > ChinaDate.leapMonth(year) - 1) {
            // The position right after leapMonth takes its day count from ChinaDate.leapDays; other
            // shifted positions use ChinaDate.monthDays with the position itself.
            if(WheelTime.b(this.time).getCurrentItem() == ChinaDate.leapMonth(year) + 1) {
                dayIndex = ChinaDate.leapDays(year);
                WheelTime.d(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getLunarDays(ChinaDate.leapDays(year))));
            } else {
                dayIndex = ChinaDate.monthDays(year, WheelTime.b(this.time).getCurrentItem());
                WheelTime.d(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getLunarDays(ChinaDate.monthDays(year, WheelTime.b(this.time).getCurrentItem()))));
            }
        } else {
            // Outside the leap case the lookup uses position plus one; for example, position 0
            // calls monthDays(year, 1).
            dayIndex = ChinaDate.monthDays(year, WheelTime.b(this.time).getCurrentItem() + 1);
            WheelTime.d(this.time).setAdapter(new ArrayWheelAdapter(ChinaDate.getLunarDays(ChinaDate.monthDays(year, WheelTime.b(this.time).getCurrentItem() + 1))));
        }

        // --dayIndex gives the last valid day position. For example, with 30 days a current item
        // of 30 becomes 29.
        if(currentItem > --dayIndex) {
            WheelTime.d(this.time).setCurrentItem(dayIndex);
        }

        if(WheelTime.e(this.time) != null) {
            WheelTime.e(this.time).onTimeSelectChanged();
        }
    }
}
