/*
 * Runnable that moves focus to the publish screen's content field and opens the soft keyboard for
 * it.
 */
package app.ui.listener;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

public class PublishDynamicFocusTask implements Runnable {
  public final PublishDynamicActivity activity;

  public PublishDynamicFocusTask(PublishDynamicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Both focusable flags are set before requestFocus, because a view that is not focusable in
    // touch mode cannot take focus there; flags 0 asks for an ordinary, unforced keyboard.
    activity.mContentEt.setFocusable(true);
    activity.mContentEt.setFocusableInTouchMode(true);
    activity.mContentEt.requestFocus();
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.mContentEt, 0);
  }
}
