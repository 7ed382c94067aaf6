/*
 * Watches layout passes of the anonymous conversation's root view to detect the soft keyboard
 * opening. When the hidden part of the screen exceeds 15% of the root height, the listener
 * unregisters itself. If new-message notices are pending, it then resets their count to zero and
 * hides the new-message button and text.
 */
package app.ui.listener3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

public class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ConversationAnonymousFragment fragment;
    public final View rootView;

    public KeyboardLayoutListener2(ConversationAnonymousFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();

        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        double keypadHeight = screenHeight - r.bottom;

        // Example: a 2000 px root whose visible frame ends at 1200 gives 800 px, above the 300 px
        // threshold, so the keyboard counts as open; a 100 px button bar stays below it.
        if (keypadHeight > screenHeight * 0.15) {
            // Removed first so later layout passes skip this check; the listener has to be added
            // again to detect the keyboard another time.
            rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            // The button is checked for null before use, and the text view is hidden together with
            // it.
            if (ConversationAnonymousFragment.getNewMessageCount(fragment) > 0 && ConversationAnonymousFragment.getNewMessageButton(fragment) != null) {
                ConversationAnonymousFragment.setNewMessageCount(fragment, 0);
                ConversationAnonymousFragment.getNewMessageButton(fragment).setVisibility(View.GONE);
                ConversationAnonymousFragment.getNewMessageText(fragment).setVisibility(View.GONE);
            }

        }
    }

}
