/*
 * Dismiss listener that clears the showing flag on the shared LogicRongIM when its popup closes,
 * so the flag matches the popup's real state.
 */
package app.chat;

import android.widget.PopupWindow;

import com.dortavio.prinerix.uilogic.LogicRongIM;

public class RongPopupCloseListener implements PopupWindow.OnDismissListener {

    public final LogicRongIM im;

    public RongPopupCloseListener(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public void onDismiss() {
        LogicRongIM.setPopupShowing(im, false);
    }
}
