/*
 * Handles selection on a middle wheel. With the nested list from WheelOptions.f, it caps the
 * first- and second-level positions, loads the matching innermost list into the WheelOptions.h
 * wheel and reports all three positions. Without f, it reports the WheelOptions.c wheel's current
 * item and the chosen index with 0 as the third.
 */
package app.picker.listener;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Refills the third wheel when the second wheel's selection changes.
 */
public class WheelOptionsSecondaryListener implements OnItemSelectedListener {
    private final WheelOptions options;

    public WheelOptionsSecondaryListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (WheelOptions.f(this.options) != null) {
            // index_1 is the c wheel's position capped at f's last index; for example, position 7
            // with 4 entries becomes 3.
            int index_1 = WheelOptions.c(this.options).getCurrentItem();
            if (index_1 >= WheelOptions.f(this.options).size() - 1) {
                index_1 = WheelOptions.f(this.options).size() - 1;
            }
            // The incoming index is capped by the size of a's sub-list at index_1, not by a list
            // from f.
            if (index >= ((List) WheelOptions.a(this.options).get(index_1)).size() - 1) {
                index = ((List) WheelOptions.a(this.options).get(index_1)).size() - 1;
            }

            int currentItem;
            // If d(options) is true, the third wheel resets to 0. Otherwise its position is kept,
            // up to the last entry of f.get(index_1).get(index).
            if (!WheelOptions.d(this.options)) {
                currentItem = WheelOptions.h(this.options).getCurrentItem();
                if (currentItem >= ((List) ((List) WheelOptions.f(this.options).get(index_1)).get(index)).size() - 1) {
                    currentItem = ((List) ((List) WheelOptions.f(this.options).get(index_1)).get(index)).size() - 1;
                }
            } else {
                currentItem = 0;
            }

            // The adapter is set before setCurrentItem, so the capped position applies to the
            // newly loaded list.
            WheelOptions.h(this.options).setAdapter(new ArrayWheelAdapter((List) ((List) WheelOptions.f(this.options).get(WheelOptions.c(this.options).getCurrentItem())).get(index)));
            WheelOptions.h(this.options).setCurrentItem(currentItem);
            if (WheelOptions.b(this.options) != null) {
                // The first reported position is c's current item as read, while the second and
                // third are the capped values.
                WheelOptions.b(this.options).onOptionsSelectChanged(WheelOptions.c(this.options).getCurrentItem(), index, currentItem);
            }
        } else {
            if (WheelOptions.b(this.options) != null) {
                WheelOptions.b(this.options).onOptionsSelectChanged(WheelOptions.c(this.options).getCurrentItem(), index, 0);
            }
        }
    }
}
