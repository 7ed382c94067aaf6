/*
 * A content-sized popup for buying a prop. setProp fills in the name, description and price and
 * hooks up the minus and plus controls, while initViews gives the close, cancel and buy views
 * their listeners. A purchase runs through invokeBuy, which sends the prop id and the count shown
 * in numberView to BTAccount.buyProp along with a BuyPropResponse. The static accessors give those
 * listener classes the activity, the number and price views, the prop and the buying flag.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

import app.dialog.callback.BuyPropCloseListener;
import app.dialog.callback.BuyPropCancelListener;
import app.dialog.callback.BuyPropConfirmListener;
import app.dialog.callback.BuyPropDecreaseListener;
import app.dialog.callback.BuyPropIncreaseListener;
import app.dialog.callback.BuyPropResponse;

public class BuyPropDialog extends PopupWindow {
    /**
     * This flag is read through isBuying and written only through the static setBuying.
     */
    public boolean buying = false;
    public Activity activity;
    public Prop prop;

    public TextView cancelView;
    public TextView buyView;
    public TextView nameView;
    public TextView descView;
    public TextView priceView;
    public TextView minusView;
    public TextView addView;
    public TextView numberView;
    public ImageView closeButton;

    public BuyPropDialog(Activity activity) {
        super();

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, the constructor returns before any content, size or view field is
        // set.
        if (inflater == null) {
            return;
        }

        View contentView = inflater.inflate(R.layout.dialog_buy_prop, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true); // 设置点击外部隐藏
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();

        setBackgroundDrawable(null);

        initViews(contentView);
    }

    private void buyProp() {
        // With no prop set, nothing is sent, so a buy that arrives before setProp does nothing
        // here.
        if (prop == null) {
            return;
        }

        // The count text must be a plain integer such as "3". Any other text, including empty,
        // makes parseInt throw NumberFormatException.
        int number = Integer.parseInt(numberView.getText().toString());

        BTAccount.getInstance().buyProp(prop.getProp_id(), number, new BuyPropResponse(this));
    }

    private void initViews(View view) {
        closeButton = view.findViewById(R.id.btn_close);
        cancelView = view.findViewById(R.id.tv_cancel);
        buyView = view.findViewById(R.id.tv_buy);

        nameView = view.findViewById(R.id.tv_name);
        descView = view.findViewById(R.id.tv_desc);
        priceView = view.findViewById(R.id.tv_price);
        minusView = view.findViewById(R.id.tv_minus);
        addView = view.findViewById(R.id.tv_add);
        numberView = view.findViewById(R.id.tv_number);

        closeButton.setOnClickListener(new BuyPropCloseListener(this));
        cancelView.setOnClickListener(new BuyPropCancelListener(this));
        buyView.setOnClickListener(new BuyPropConfirmListener(this));
    }

    public void setProp(Prop prop) {
        this.prop = prop;

        // A null prop is stored, but the texts and the minus and plus listeners stay as they were,
        // so those controls are hooked up only once a real prop arrives.
        if (this.prop == null) {
            return;
        }

        nameView.setText(this.prop.getProp_name());
        descView.setText(this.prop.getDesc());
        // The price goes through the formatter NumberUtil returns for argument 0, with the coin
        // string appended directly after the number.
        priceView.setText(NumberUtil.decimalFormatForPlaces(
                0).format(this.prop.getPrice()) + activity.getString(R.string.str_coin));

        minusView.setOnClickListener(new BuyPropDecreaseListener(this));
        addView.setOnClickListener(new BuyPropIncreaseListener(this));
    }

    public boolean isBuying() {
        return buying;
    }

    // Accessors used by the listener classes.
    public static Activity getActivity(BuyPropDialog dialog) {
        return dialog.activity;
    }

    public static TextView getNumberView(BuyPropDialog dialog) {
        return dialog.numberView;
    }

    public static TextView getPriceView(BuyPropDialog dialog) {
        return dialog.priceView;
    }

    public static Prop getProp(BuyPropDialog dialog) {
        return dialog.prop;
    }

    public static boolean setBuying(BuyPropDialog dialog, boolean value) {
        dialog.buying = value;
        return value;
    }

    // Accessors used by the listener classes.
    public static void invokeBuy(BuyPropDialog dialog) {
        dialog.buyProp();
    }
}
