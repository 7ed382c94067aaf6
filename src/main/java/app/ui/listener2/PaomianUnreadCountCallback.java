package app.ui.listener2;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.adapter.PaomianAdapter;

import io.rong.imlib.RongIMClient;

/**
 * Stores the RongIM unread count on the bottle and hands it to UnreadMsgUtils.show with the badge
 * view.
 */
public class PaomianUnreadCountCallback extends RongIMClient.ResultCallback<Integer> {
    public final PaomianAdapter adapter;
    public final Bottle bottle;
    public final MsgView view;

    public PaomianUnreadCountCallback(PaomianAdapter adapter, Bottle bottle, MsgView view) {
        this.adapter = adapter;
        this.bottle = bottle;
        this.view = view;
    }

    @Override
    public void onSuccess(Integer aInteger) {
        bottle.setUnread(aInteger);
        UnreadMsgUtils.show(view, aInteger);
    }

    /**
     * Errors are ignored, leaving the bottle and badge as they were.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
