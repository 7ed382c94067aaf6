/*
 * Reports a selection by passing the current items of the WheelOptions.c and WheelOptions.e
 * wheels, then the chosen index as the third position.
 */
package app.picker.listener;

import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelOptionsSecondaryCommitListener implements OnItemSelectedListener {
    private final WheelOptions options;

    public WheelOptionsSecondaryCommitListener(WheelOptions options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index_3) {
        WheelOptions.b(this.options).onOptionsSelectChanged(WheelOptions.c(this.options).getCurrentItem(), WheelOptions.e(this.options).getCurrentItem(), index_3);
    }
}
