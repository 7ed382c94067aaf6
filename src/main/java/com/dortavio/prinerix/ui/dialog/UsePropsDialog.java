/*
 * Bottom sheet that lists props in a horizontal RecyclerView and lets the user apply one to a
 * bottle or buy more. loadBottleProps records the bottle, clears the two loaded flags and starts
 * two requests, one for the prop list and one for the user's owned props; their response classes
 * receive this dialog and reach its lists and flags through the static accessors. A use click on
 * an owned prop with a positive count shows a loading dialog and calls identifyBottle, and a zero
 * or negative count opens BuyPropDialog instead. The constructor dims the activity to half alpha,
 * and UsePropsDismissListener receives the activity.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Bottle;
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.adapter.PropUseAdapter;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.UsePropResponse;
import app.dialog.callback.UsePropsBuyDismissListener;
import app.dialog.callback.UsePropsCloseListener;
import app.dialog.callback.UsePropsDismissListener;
import app.dialog.callback.UsePropsListResponse;
import app.dialog.callback.UsePropsMineResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter reports use taps through onUseClick.
 */
public class UsePropsDialog extends PopupWindow implements PropUseAdapter.IPropUseListener {

    public Activity activity;

    public ImageView closeButton;
    public RecyclerView recyclerView;

    public PropUseAdapter adapter;
    public List<Prop> props;
    public List<PropMine> mineProps;

    /**
     * Read through isReloaded and written only by setReloaded; this class never changes it itself.
     */
    public boolean reloaded = false;

    /**
     * Both loaded flags are cleared at the start of every load so each of the two responses is
     * tracked anew; they are set through setPropsLoaded and setMineLoaded.
     */
    public boolean propsLoaded = false;

    public boolean mineLoaded = false;

    public Bottle bottle;

    public UsePropsDialog(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor stops here, leaving every view and the adapter null.
        if (inflater == null) return;

        View contentView = inflater.inflate(R.layout.dialog_use_props, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BottomShowAnimation);
        update();

        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new UsePropsDismissListener(this, activity));

        UtilSystem.setBackgroundAlpha(activity, Float.valueOf(0.5f));

        initViews(contentView);
    }

    private void initViews(View rootView) {
        closeButton = rootView.findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new UsePropsCloseListener(this));

        recyclerView = rootView.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setFocusableInTouchMode(false);
        // Made once per dialog and handed this dialog as its use listener.
        if (adapter == null ) {
            adapter = new PropUseAdapter(activity, this);
        }
        recyclerView.setAdapter(adapter);
    }

    public void loadBottleProps(Bottle bottle) {
        this.bottle = bottle;

        // The lists are created on the first load and kept across later loads; the response
        // classes reach them through getProps and getMineProps.
        if (props == null) props = new ArrayList<>();
        if (mineProps == null) mineProps = new ArrayList<>();
        propsLoaded = false;
        mineLoaded = false;

        // The two requests are independent and may finish in either order.
        BTAccount.getInstance().fetchProps(2, new UsePropsListResponse(this));
        BTAccount.getInstance().fetchPropMines(new UsePropsMineResponse(this));
    }

    public boolean isReloaded() {return reloaded;}

    @Override
    public void onUseClick(PropMine propMine) {
        // Each of the three guards returns silently; bottle is set only by loadBottleProps, so use
        // clicks before it do nothing.
        if (propMine == null) return;

        if (bottle == null) return;

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) return;

        // With a number of 3, identifyBottle gets the prop id, 1 and the bottle id, and
        // UsePropResponse receives the prop and the account; with 0 the purchase dialog opens.
        if (propMine.getNumber() > 0) {
            XLoadingDialog.with(activity).show();
            BTMarket.getInstance().identifyBottle(propMine.getProp_id(), 1, bottle.getBottle_id(), new UsePropResponse(this, propMine, account));
        } else {
            BuyPropDialog dialog = new BuyPropDialog(activity);
            dialog.setProp(propMine.getProp());
            // The dismiss listener gets both this dialog and the purchase dialog.
            dialog.setOnDismissListener(new UsePropsBuyDismissListener(this, dialog));
            // Shown centered over the activity's decor view, on top of this popup.
            dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    // Accessors used by the listener classes.
    public static Activity getActivity(UsePropsDialog dialog) {
        return dialog.activity;
    }

    public static PropUseAdapter getAdapter(UsePropsDialog dialog) {
        return dialog.adapter;
    }

    public static Bottle getBottle(UsePropsDialog dialog) {
        return dialog.bottle;
    }

    public static List<PropMine> getMineProps(UsePropsDialog dialog) {
        return dialog.mineProps;
    }

    public static List<Prop> getProps(UsePropsDialog dialog) {
        return dialog.props;
    }

    public static boolean isMineLoaded(UsePropsDialog dialog) {
        return dialog.mineLoaded;
    }

    public static boolean isPropsLoaded(UsePropsDialog dialog) {
        return dialog.propsLoaded;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static boolean setMineLoaded(UsePropsDialog dialog, boolean value) {
        dialog.mineLoaded = value;
        return value;
    }

    public static boolean setPropsLoaded(UsePropsDialog dialog, boolean value) {
        dialog.propsLoaded = value;
        return value;
    }

    public static boolean setReloaded(UsePropsDialog dialog, boolean value) {
        dialog.reloaded = value;
        return value;
    }
}
