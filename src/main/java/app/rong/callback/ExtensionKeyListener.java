/*
 * Forwards key events to the extension's click listener, passing the extension's edit text rather
 * than the view that got the event. The event counts as consumed only when that listener exists
 * and returns true.
 */
package app.rong.callback;

import android.view.KeyEvent;
import android.view.View;

import com.dortavio.prinerix.component.RongAnonymousExtension;

public class ExtensionKeyListener implements View.OnKeyListener {
    public final RongAnonymousExtension extension;

    public ExtensionKeyListener(RongAnonymousExtension extension) {
        this.extension = extension;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (RongAnonymousExtension.getExtensionClickListener(extension) != null && RongAnonymousExtension.getExtensionClickListener(extension).onKey(RongAnonymousExtension.getEditText(extension), keyCode, event)) {
            return true;
        }
        return false;
    }
}
