/*
 * Reports a selection by using the chosen index as the first of three positions, with the current
 * items of the WheelOptions.e and WheelOptions.h wheels as the second and third.
 */
package app.picker.listener;

import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelOptionsFirstListener implements OnItemSelectedListener {
    private final WheelOptions options;

    public WheelOptionsFirstListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index_3) {
        WheelOptions.b(this.options).onOptionsSelectChanged(index_3, WheelOptions.e(this.options).getCurrentItem(), WheelOptions.h(this.options).getCurrentItem());
    }
}
