/*
 * Click listener that raises the purchase count shown in BuyPropDialog by one, never above 10, and
 * rewrites the total price label.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.tlink.prinerix.R;

/**
 * 增加购买道具数量
 */
public class BuyPropIncreaseListener implements View.OnClickListener {
    private final BuyPropDialog dialog;

    public BuyPropIncreaseListener(final BuyPropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int number = Integer.parseInt(BuyPropDialog.getNumberView(dialog).getText().toString()) + 1;
        // At 10 a click still yields 10, so the labels are rewritten with the same values.
        number = Math.min(10, number);
        // Total is the truncated unit price times the count, e.g. price 8.9 and count 4 shows 32
        // followed by the coin string.
        int price = ((int) BuyPropDialog.getProp(dialog).getPrice()) * number;

        BuyPropDialog.getNumberView(dialog).setText("" + number);
        BuyPropDialog.getPriceView(dialog).setText(price + BuyPropDialog.getActivity(dialog).getString(R.string.str_coin));
    }
}
