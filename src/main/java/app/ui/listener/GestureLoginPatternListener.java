/*
 * Checks a drawn lock pattern on the gesture login screen against the stored account data and sets
 * the activity's gesture state to CORRECT or ERROR.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.GestureLoginActivity;
import com.star.lockpattern.util.LockPatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class GestureLoginPatternListener implements LockPatternView.OnPatternListener {
  public final GestureLoginActivity activity;

  public GestureLoginPatternListener(GestureLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPatternStart() {
    // Removes the posted clear runnable and resets the view to DEFAULT mode, so a new drawing
    // starts from a plain view.
    activity.mGestureLpv.removePostClearPatternRunnable();
    activity.mGestureLpv.setPattern(LockPatternView.DisplayMode.DEFAULT);
  }

  @Override
  public void onPatternComplete(List<LockPatternView.Cell> pattern) {
    // When there is no account or no pattern, no check runs and the gesture state stays as it was.
    if(GestureLoginActivity.getAccount(activity)==null)
      return;
    if(pattern==null)
      return;
    try {
      // ISO-8859-1 turns each char from 0 to 255 into exactly one byte, so the stored text
      // converts back to the byte form that checkPattern compares against.
      boolean varify = LockPatternUtil.checkPattern(pattern, GestureLoginActivity.getAccount(activity).getVerf_data().getBytes("ISO-8859-1"));
      if(varify) {
        GestureLoginActivity.setGestureState(activity, GestureLoginActivity.LoginGestureState.CORRECT);
      }
      else {
        GestureLoginActivity.setGestureState(activity, GestureLoginActivity.LoginGestureState.ERROR);
      }
    }
    catch (UnsupportedEncodingException ex) {

    }
  }
}
