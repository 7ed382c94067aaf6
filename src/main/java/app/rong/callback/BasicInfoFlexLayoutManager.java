/*
 * Flexbox layout manager for the basic-info item that turns off vertical scrolling, while keeping
 * a reference to the provider that made it.
 */
package app.rong.callback;

import android.content.Context;

import com.dortavio.prinerix.component.RongBasicInfoItemProvider;
import com.google.android.flexbox.FlexboxLayoutManager;

public class BasicInfoFlexLayoutManager extends FlexboxLayoutManager {
    public final RongBasicInfoItemProvider provider;

    public BasicInfoFlexLayoutManager(RongBasicInfoItemProvider provider, Context context, int flexDirection, int layoutDirection) {
        super(context, flexDirection, layoutDirection);
        this.provider = provider;
    }

    /**
     * Returning false stops the RecyclerView from scrolling vertically with this manager, so it
     * does not consume vertical drags.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
