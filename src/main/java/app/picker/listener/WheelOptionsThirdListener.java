/*
 * Reports a selection with the WheelOptions.c wheel's current item first, the chosen index second
 * and the WheelOptions.h wheel's current item third.
 */
package app.picker.listener;

import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelOptionsThirdListener implements OnItemSelectedListener {
    private final WheelOptions options;

    public WheelOptionsThirdListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index_3) {
        WheelOptions.b(this.options).onOptionsSelectChanged(WheelOptions.c(this.options).getCurrentItem(), index_3, WheelOptions.h(this.options).getCurrentItem());
    }
}
