/*
 * Detects the soft keyboard opening over the conversation screen by comparing the visible window
 * frame with the root view height on each layout pass. The first time the hidden part exceeds 15%
 * of the height, the listener unregisters itself. If new messages were pending, it also clears the
 * count and hides both indicator views.
 */
package app.ui.listener3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final ConversationFragmentEx fragment;
    public final View rootView;

    public KeyboardLayoutListener(ConversationFragmentEx fragment, View view)
    {
        this.fragment = fragment;
        this.rootView = view;
    }

    @Override
    public void onGlobalLayout()
    {
        Rect r = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(r);

        int heightDiff = this.rootView.getRootView().getHeight() - r.bottom;
        // With root height 2000 and visible bottom 1400, the difference of 600 is above 300, so
        // the keyboard counts as open; a 100-pixel gap stays below the threshold.
        if(heightDiff > this.rootView.getRootView().getHeight() * 0.15){
            this.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // The count view is hidden without its own null check, only when the bar exists.
            if (ConversationFragmentEx.getNewMessageCount(this.fragment) > 0 && ConversationFragmentEx.getNewMessageBar(this.fragment) != null)
            {
                ConversationFragmentEx.setNewMessageCount(this.fragment, 0);
                ConversationFragmentEx.getNewMessageBar(this.fragment).setVisibility(View.GONE);
                ConversationFragmentEx.getNewMessageCountView(this.fragment).setVisibility(View.GONE);
            }
        }
    }
}
