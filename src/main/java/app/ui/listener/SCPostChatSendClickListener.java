/*
 * Click handler that shows the loading state and then reloads the chats through the activity's
 * refreshChats.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.SCPostChatActivity;

public class SCPostChatSendClickListener implements View.OnClickListener {
  public final SCPostChatActivity activity;
  public SCPostChatSendClickListener(SCPostChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.loadingView.showLoading();
    activity.refreshChats();
  }
}
