/*
 * Resets the given activity's background alpha to 1.0, fully opaque, whenever the dropdown popup
 * window is dismissed, undoing any other alpha set on that background.
 */
package app.chat;

import android.app.Activity;
import android.widget.PopupWindow;

import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.utils.UtilSystem;

public class DropdownDismissListener implements PopupWindow.OnDismissListener {
    public final LogicDropMenu menu;
    public final Activity activity;

    public DropdownDismissListener(LogicDropMenu menu, Activity activity) {
        this.menu = menu;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        UtilSystem.setBackgroundAlpha(activity, 1.0f);
    }
}
