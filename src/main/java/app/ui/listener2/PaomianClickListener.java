/*
 * Forwards a tap on a bottle row to the adapter, passing the bottle, the row's unread badge view
 * and the flag fixed when the listener was made.
 */
package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.ui.adapter.PaomianAdapter;

public class PaomianClickListener implements View.OnClickListener {
    public final PaomianAdapter adapter;
    public final Bottle bottle;
    public final PaomianAdapter.UserViewHolder holder;
    public final boolean flag;

    public PaomianClickListener(PaomianAdapter adapter, Bottle bottle, PaomianAdapter.UserViewHolder holder, boolean flag) {
        this.adapter = adapter;
        this.bottle = bottle;
        this.holder = holder;
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        // The badge view is read from the holder at click time, so a reused holder passes its
        // current badge.
        adapter.handleBottleClick(bottle, holder.unreadBadge, flag);
    }
}
