/*
 * Click listener that lowers the purchase count shown in BuyPropDialog by one, never below 1, and
 * rewrites the total price label.
 */
package app.dialog.callback;

import android.view.View;

import com.dortavio.prinerix.ui.dialog.BuyPropDialog;
import com.tlink.prinerix.R;

/**
 * 减少购买数量
 */
public class BuyPropDecreaseListener implements View.OnClickListener {
    private final BuyPropDialog dialog;

    public BuyPropDecreaseListener(final BuyPropDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The count is read back from the number view's text, so that text must hold a plain
        // integer or parseInt throws.
        int number = Integer.parseInt(BuyPropDialog.getNumberView(dialog).getText().toString()) - 1;
        number = Math.max(1, number);
        // The unit price is cut to int before multiplying, e.g. price 12.5 with count 3 shows 36.
        int price = ((int) BuyPropDialog.getProp(dialog).getPrice()) * number;

        BuyPropDialog.getNumberView(dialog).setText("" + number);
        BuyPropDialog.getPriceView(dialog).setText(price + BuyPropDialog.getActivity(dialog).getString(R.string.str_coin));
    }
}
