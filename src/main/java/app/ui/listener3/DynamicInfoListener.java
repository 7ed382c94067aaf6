/*
 * Saves the player view's position under the fragment's current URL whenever the player reports a
 * current-position info event; other info codes are ignored.
 */
package app.ui.listener3;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;
import com.dortavio.prinerix.uilogic.LogicDynamic;

public class DynamicInfoListener implements IPlayer.OnInfoListener {
	final DynamicListFragment dynamicFragment;

	public DynamicInfoListener(DynamicListFragment fragment) {
		this.dynamicFragment = fragment;
	}

	@Override
	public void onInfo(InfoBean infoBean) {
		if (infoBean.getCode() == InfoCode.CurrentPosition) {
			// The position is read from the player view, not from the info bean.
			LogicDynamic.getInstance()
					.savePlayPosition(dynamicFragment.currentUrl, DynamicListFragment.getPlayerView(dynamicFragment).getCurrentPosition(), false);
		}
	}
}
