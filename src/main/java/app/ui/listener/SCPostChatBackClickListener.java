/*
 * Click handler for the post chat screen that closes it by finishing the held activity, just as a
 * back action would.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;

public class SCPostChatBackClickListener implements View.OnClickListener {
  public final SCPostChatActivity activity;
  public SCPostChatBackClickListener(SCPostChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
