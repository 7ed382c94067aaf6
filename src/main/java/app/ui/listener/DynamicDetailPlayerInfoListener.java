/*
 * Receives info events from the Aliyun player on the dynamic detail screen and stores the playback
 * position for the current video through the LogicDynamic singleton.
 */
package app.ui.listener;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicDetailPlayerInfoListener implements IPlayer.OnInfoListener {
  public final DynamicDetailActivity activity;

  public DynamicDetailPlayerInfoListener(DynamicDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInfo(InfoBean infoBean) {
    // Only CurrentPosition events are handled. The saved position is read from the activity's
    // player view, not from the event, and activity.currentVideoUrl is the key it is stored under.
    if (infoBean.getCode() == InfoCode.CurrentPosition) {
      LogicDynamic
        .getInstance()
        .savePlayPosition(activity.currentVideoUrl,
          DynamicDetailActivity.getPlayerView(activity).getCurrentPosition(),
          false);
    }
  }
}
