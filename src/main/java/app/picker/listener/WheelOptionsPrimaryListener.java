/*
 * When the wheel it listens to settles on index_1, takes the sub-list at that index from
 * WheelOptions.a, loads it into the WheelOptions.e wheel and keeps that wheel's position in range.
 * If WheelOptions.a is null, it only reports the WheelOptions.c wheel's current item with zeros.
 * If WheelOptions.f is set, reporting is handed to the listener from WheelOptions.g, so a further
 * wheel can refresh as well.
 */
package app.picker.listener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Refills the second wheel when the first wheel's selection changes.
 */
public class WheelOptionsPrimaryListener implements OnItemSelectedListener {
    private final WheelOptions options;
    public WheelOptionsPrimaryListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index_1) {
        if (WheelOptions.a(this.options) == null) {
            if (WheelOptions.b(this.options) != null) {
                WheelOptions.b(this.options).onOptionsSelectChanged(WheelOptions.c(this.options).getCurrentItem(), 0, 0);
            }

        } else {
            int index_3;
            // If d(options) is true, the wheel restarts at 0. Otherwise its current item is kept
            // but capped at the new list's last index; for example, item 5 with a 3-entry list
            // gives 2.
            if (!WheelOptions.d(this.options)) {
                int currentItem_1 = WheelOptions.e(this.options).getCurrentItem();
                if (currentItem_1 >= ((List) WheelOptions.a(this.options).get(index_1)).size() - 1) {
                    index_3 = ((List) WheelOptions.a(this.options).get(index_1)).size() - 1;
                } else {
                    index_3 = currentItem_1;
                }
            } else {
                index_3 = 0;
            }

            // The adapter is swapped before setCurrentItem, so the position applies to the list
            // just loaded.
            WheelOptions.e(this.options)
                    .setAdapter(new ArrayWheelAdapter((List) WheelOptions.a(this.options).get(index_1)));
            WheelOptions.e(this.options).setCurrentItem(index_3);
            // f is only null-checked here, while g supplies the listener that receives index_3.
            if (WheelOptions.f(this.options) != null) {
                WheelOptions.g(this.options).onItemSelected(index_3);
            } else if (WheelOptions.b(this.options) != null) {
                WheelOptions.b(this.options).onOptionsSelectChanged(index_1, index_3, 0);
            }

        }
    }
}
