/*
 * When the popup closes, clears the popup-showing flag in LogicRongIM through its static setter.
 */
package app.chat;

import android.widget.PopupWindow;

import com.dortavio.prinerix.uilogic.LogicRongIM;

public class ImDismissListener implements PopupWindow.OnDismissListener {
    public final LogicRongIM im;

    public ImDismissListener(LogicRongIM im) {
        this.im = im;
    }

    @Override
    public void onDismiss() {
        LogicRongIM.setPopupShowing(im, false);
    }
}
