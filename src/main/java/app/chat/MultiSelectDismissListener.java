/*
 * Sets the activity's background alpha back to 1.0, fully opaque, whenever the multi-select popup
 * window is dismissed, undoing any other alpha on that background.
 */
package app.chat;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.uilogic.LogicMutiSelect;
import com.dortavio.prinerix.utils.UtilSystem;

public class MultiSelectDismissListener implements PopupWindow.OnDismissListener {
    public final LogicMutiSelect select;
    public final Activity activity;

    public MultiSelectDismissListener(LogicMutiSelect select, Activity activity) {
        this.select = select;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity, 1.0f);
    }
}
