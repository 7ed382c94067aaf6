/*
 * Flexbox layout manager for the AppraiseMineDialog item list that disables vertical scrolling, so
 * items wrap by the given direction and wrap mode but the list stays fixed.
 */
package app.dialog.callback;

import android.content.Context;

import com.dortavio.prinerix.ui.dialog.AppraiseMineDialog;
import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 禁止纵向滚动
 */
public class AppraiseMineLayoutManager extends FlexboxLayoutManager {
    public final AppraiseMineDialog dialog;

    public AppraiseMineLayoutManager(AppraiseMineDialog dialog, Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
        this.dialog = dialog;
    }

    @Override
    public boolean canScrollVertically() {
        // Always false, so vertical drags never scroll the list.
        return false;
    }
}
