/*
 * Flexbox layout manager for the publish screen; it wraps items like FlexboxLayoutManager but
 * never scrolls vertically by itself.
 */
package app.ui.listener;

import android.content.Context;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.google.android.flexbox.FlexboxLayoutManager;

public class NoScrollFlexLayoutManager extends FlexboxLayoutManager {
    public final PublishDynamicActivity activity;
    public NoScrollFlexLayoutManager(PublishDynamicActivity activity, Context context, int orientation, int flexWrap) {
        super(context, orientation, flexWrap);
        this.activity = activity;
    }

    // scrollable to false
    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from consuming vertical drags.
        return false;
    }
}
