package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;

/**
 * Confirm button of the dynamic prompt. It closes the window, then sends markDailyRead with the
 * dynamic's daily id.
 */
public class DynamicDeleteClickListener implements View.OnClickListener {

    public final DynamicAdapter adapter;
    public final PromptWindow window;
    public final Dynamic dynamic;

    public DynamicDeleteClickListener(DynamicAdapter adapter, PromptWindow window, Dynamic dynamic) {
        this.adapter = adapter;
        this.window = window;
        this.dynamic = dynamic;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        // No loading dialog is shown. The response gets this listener to reach the adapter.
        BTMarket.getInstance().markDailyRead(dynamic.getDaily_id(), new DynamicDeleteResponse(this));
    }
}
