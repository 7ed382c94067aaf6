package app.ui.listener3;

import com.aliyun.player.alivcplayerexpand.listener.LockPortraitListener;
import com.dortavio.prinerix.ui.fragment.DynamicFlowListFragment;

/**
 * Lock-portrait listener for a DynamicFlowListFragment. The mode value is not acted on here.
 */
public class DynamicFlowPortraitLockListener implements LockPortraitListener {

    public final DynamicFlowListFragment fragment;

    public DynamicFlowPortraitLockListener(DynamicFlowListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onLockScreenMode(int mode) {

    }
}
