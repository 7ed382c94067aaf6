/*
 * Lock-screen-mode listener for the player on DynamicDetailActivity; onLockScreenMode does nothing
 * with the mode it receives.
 */
package app.ui.listener;

import com.aliyun.player.alivcplayerexpand.listener.LockPortraitListener;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;

public class DynamicLockPortraitListener implements LockPortraitListener {

    public final DynamicDetailActivity activity;

    public DynamicLockPortraitListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLockScreenMode(int i) {

    }
}
