/*
 * Implements the player's lock-portrait callback for the dynamic list fragment; a change of lock
 * screen mode triggers no action.
 */
package app.ui.listener3;

import com.aliyun.player.alivcplayerexpand.listener.LockPortraitListener;
import com.dortavio.prinerix.ui.fragment.DynamicListFragment;

public class DynamicLockPortraitListener implements LockPortraitListener {

    public final DynamicListFragment fragment;

    public DynamicLockPortraitListener(DynamicListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLockScreenMode(int mode) {

    }
}
