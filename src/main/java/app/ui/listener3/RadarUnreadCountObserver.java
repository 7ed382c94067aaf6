/*
 * Mirrors the IM unread message count onto the radar page's message badge by passing each new
 * count straight to the tab layout's badge helper.
 */
package app.ui.listener3;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.dortavio.prinerix.ui.fragment.RadarFragment;

import io.rong.imkit.manager.IUnReadMessageObserver;

public class RadarUnreadCountObserver implements IUnReadMessageObserver {
    public final RadarFragment fragment;

    public RadarUnreadCountObserver(RadarFragment radarFragment) {
        this.fragment = radarFragment;
    }

    @Override
    public void onCountChanged(int i) {
        UnreadMsgUtils.show(fragment.mMsgNumRtv, i);
    }
}
