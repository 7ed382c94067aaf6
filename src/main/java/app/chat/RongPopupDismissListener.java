/*
 * Dismiss listener that sets the LogicRongIM popup-showing flag back to false once the popup has
 * closed.
 */
package app.chat;

import android.widget.PopupWindow;

import com.dortavio.prinerix.uilogic.LogicRongIM;

public class RongPopupDismissListener implements PopupWindow.OnDismissListener {

    public final LogicRongIM im;

    public RongPopupDismissListener(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public void onDismiss() {
        LogicRongIM.setPopupShowing(im, false);
    }
}
