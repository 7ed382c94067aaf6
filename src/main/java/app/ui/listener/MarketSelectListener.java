/*
 * Reacts to a picker choice in ConversationActivity by showing the loading dialog and sending the
 * chosen price to the market singleton. Only the first column's index is read, and the list must
 * hold Integer values in the picker's order so the int cast succeeds.
 */
package app.ui.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.activity.ConversationActivity;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;

import java.util.List;

public class MarketSelectListener implements OnOptionsSelectListener {

    public final ConversationActivity activity;

    private final List list;

    public MarketSelectListener(ConversationActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int option3, View v) {

        XLoadingDialog.with(activity).show();
        BTMarket.getInstance().updatePrice((int) list.get(options1), new ProfileSaveResponse(this));
    }
}
