/*
 * Flexbox layout manager for the AppraiseDialog item list that refuses vertical scrolling, so
 * items wrap by the given direction and wrap mode but the list never scrolls up or down.
 */
package app.dialog.callback;

import android.content.Context;

import com.dortavio.prinerix.ui.dialog.AppraiseDialog;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 禁止纵向滚动
 */
public class AppraiseLayoutManager extends FlexboxLayoutManager {
    public final AppraiseDialog dialog;

    public AppraiseLayoutManager(AppraiseDialog dialog, Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
        this.dialog = dialog;
    }

    @Override
    public boolean canScrollVertically() {
        // Always false, so the list cannot scroll vertically.
        return false;
    }
}
