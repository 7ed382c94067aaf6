/*
 * Saves video progress from the player. Each current-position event stores the position of the
 * page's player view under the page's playing URL, through the dynamic logic singleton.
 */
package app.ui.listener3;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicPlayerInfoListener implements IPlayer.OnInfoListener {
    public final DynamicFlowListFragment fragment;

    public DynamicPlayerInfoListener(DynamicFlowListFragment dynamicFlowListFragment) {
        this.fragment = dynamicFlowListFragment;
    }

    public void onInfo(InfoBean info) {
        // All other info codes are ignored.
        if (info.getCode() == InfoCode.CurrentPosition) {
            // The position is read from the player view rather than from the event, and the last
            // argument is false.
            LogicDynamic.getInstance().savePlayPosition(fragment.playingUrl, DynamicFlowListFragment.getPlayerView(fragment).getCurrentPosition(), false);
        }
    }
}
