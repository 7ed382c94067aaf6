/*
 * Forwards a tap on a danmaku item to the touch listener held by the given DanMuHelper, if one is
 * set.
 */
package app.callbacks;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;
import com.dortavio.prinerix.utils.DanMuHelper;

public class DanMuTouchListener implements OnDanMuTouchCallBackListener {

    public final DanMuHelper helper;

    public DanMuTouchListener(DanMuHelper helper) {
        this.helper = helper;
    }

    @Override
    public void callBack(DanMuModel danmu) {
        // When no listener is registered, the tap is simply dropped.
        if(DanMuHelper.getTouchListener(helper) != null) {
            DanMuHelper.getTouchListener(helper).onDanmuClick(danmu);
        }
    }
}
