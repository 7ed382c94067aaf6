package app.ui.listener2;

import android.widget.PopupWindow;

import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.adapter.PaomianAdapter;

/**
 * Starts a match request for this bottle whenever the popup closes, whatever caused the dismissal.
 */
public class PaomianPopupDismissListener implements PopupWindow.OnDismissListener {
    public final PaomianAdapter adapter;
    public final MsgView view;
    public final Bottle bottle;

    public PaomianPopupDismissListener(PaomianAdapter adapter, MsgView view, Bottle bottle) {
        this.adapter = adapter;
        this.view = view;
        this.bottle = bottle;
    }

    @Override
    public void onDismiss() {
        adapter.requestMatch(view, bottle);
    }
}
