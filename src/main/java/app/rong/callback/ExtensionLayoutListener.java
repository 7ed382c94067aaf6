/*
 * Detects the soft keyboard opening by comparing the visible window frame with the root view
 * height on each global layout pass. It acts only when the edit text has text, has focus, and the
 * extension has not yet recorded the keyboard as shown. It then marks the keyboard shown, so the
 * work below runs once per opening until the flag is reset.
 */
package app.rong.callback;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.dortavio.prinerix.component.RongAnonymousExtension;
import com.tlink.prinerix.R;

public class ExtensionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final RongAnonymousExtension extension;

    public ExtensionLayoutListener(RongAnonymousExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onGlobalLayout() {
        if (RongAnonymousExtension.getEditText(extension).getText().length() > 0
                && RongAnonymousExtension.getEditText(extension).isFocused()
                && !RongAnonymousExtension.isKeyboardShown(extension)) {
            //判断界面显示了虚拟键盘
            Rect r = new Rect();
            RongAnonymousExtension.getEditText(extension).getWindowVisibleDisplayFrame(r);
            int screenHeight = RongAnonymousExtension.getEditText(extension).getRootView().getHeight();
            // This is the height hidden below the visible frame: for example, a root of 1920 minus
            // a frame bottom of 1100 gives 820.
            int heightDifference = screenHeight - r.bottom;
            // The cast applies before the doubling, so a bar height of 48.7 px becomes 48 and the
            // threshold becomes 96.
            int minKeyboardHeight = (int) RongAnonymousExtension.getEditText(extension).getContext().getResources().getDimension(R.dimen.rc_extension_bar_min_height) * 2;
            if (heightDifference > minKeyboardHeight) {
                // The flag is set first, so later layout passes skip this branch.
                RongAnonymousExtension.setKeyboardShown(extension, true);
                // The click callback, panel collapse and selection run only once the keyboard
                // shows.
                if (RongAnonymousExtension.getExtensionClickListener(extension) != null) {
                    RongAnonymousExtension.getExtensionClickListener(extension).onEditTextClick(RongAnonymousExtension.getEditText(extension));
                }
                extension.collapsePanels();
                RongAnonymousExtension.getEditTextLayout(extension).setSelected(true);
            }
        }
    }
}
