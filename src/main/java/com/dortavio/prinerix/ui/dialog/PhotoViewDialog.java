/*
 * Shows a popup that reports how many photo unlocks remain and offers either a view, buy-props or
 * deposit-VIP action. Call showFor with the user to show. It stores the user, resets the unlock
 * counts, renders once, and then asks BTMarket for the account's binding status. The response
 * object receives the dialog. The listener classes in app.dialog.callback reach the shared state
 * (checkWechat, unlocked, activity) only through the static accessors at the bottom, and
 * refreshViews redraws after they change it. The background dim is applied in the constructor, not
 * when the popup is shown.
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
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.CheckWechat;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.PhotoViewApplyClickListener;
import app.dialog.callback.PhotoViewCloseListener;
import app.dialog.callback.PhotoViewDismissListener;
import app.dialog.callback.PhotoViewProductClickListener;
import app.dialog.callback.PhotoViewPropsClickListener;
import app.dialog.callback.PhotoViewUnlockClickListener;
import app.dialog.callback.PhotoViewWechatResponse;

public class PhotoViewDialog extends PopupWindow {
    public Activity activity;
    public UserInfo userInfo;
    public CheckWechat checkWechat;

    public ImageView closeButton;
    public TextView buyPropsText;
    public TextView depositVipText;
    public TextView viewPhotoText;
    public TextView applyText;
    public TextView contentText;
    /**
     * Starts false and changes only through setUnlocked; isUnlocked reports it to outside callers.
     */
    public boolean unlocked = false;

    public PhotoViewDialog(Activity context) {
        activity = context;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is available the constructor stops here, so the view fields stay null and
        // any later showFor or updateViews that reaches them throws NullPointerException.
        if(inflater == null)
            return;

        View contentView = inflater.inflate(R.layout.dialog_photo_view, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it, which ends in
        // the dismiss listener set below.
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(android.R.style.Animation_Dialog);

        update();
        setBackgroundDrawable(null);

        // The listener is given both the dialog and the activity, so it can act on the activity
        // when the popup closes by any route.
        setOnDismissListener(new PhotoViewDismissListener(this, context));

        // Dim the activity behind the dialog
        UtilSystem.setBackgroundAlpha(context, 0.5f);

        // Binding comes last because it needs the inflated content view; the click listeners are
        // live from here on.
        bindViews(contentView);
    }

    /**
     * Must be called after construction and before the dialog is relied on, because updateViews
     * returns early while userInfo is null.
     */
    public void showFor(UserInfo info)
    {
        userInfo = info;
        // A freshly built CheckWechat replaces any earlier one, so counts from a previous showFor
        // are not reused while the new request is pending.
        checkWechat = new CheckWechat(0,0);

        updateViews();

        // The request is asynchronous, so the first render above uses the reset counts and a later
        // refresh must redraw the views.
        BTMarket.getInstance().checkWechatBinding(new PhotoViewWechatResponse(this));
    }

    /**
     * Both branches of the beautyauth test run the same statements, so the views end up the same
     * whatever getBeautyauth returns. With no user, counts or logged-in account nothing is touched
     * and the previous text stays.
     */
    private void updateViews()
    {
        if(userInfo == null || checkWechat == null)
            return;

        Account account = BTAccount.getInstance().getAccount();
        if(account == null)
            return;

        if(userInfo.getBeautyauth() != 1) {
            String msg = "" + String.format(activity.getString(R.string.str_unlock_photo_condition));
            // The remaining count is VIP times plus props, e.g. 2 VIP times and 1 prop give "3" in
            // the times-left string.
            int remainingTimes = checkWechat.getVip_times() + checkWechat.getProp_num();
            String times = String.format(activity.getString(R.string.str_unlock_photo_times_left), "" + remainingTimes);
            // The times-left suffix is appended for owner_type 2 or for any positive count;
            // owner_type 1 with 0 + 0 shows only the condition text.
            if (account.getOwner_type() == 2 || (checkWechat.getVip_times() + checkWechat.getProp_num()) > 0) {
                msg += times;
            }
            contentText.setText(msg);

            // The view label is always formatted with 1, whatever the remaining count.
            String view = String.format(activity.getString(R.string.str_photo_view), "" + 1);
            viewPhotoText.setText(view);

            // Exactly one action stays visible. A count of 1 or more shows only the view action.
            // With 0, owner_type 2 shows buy-props and any other type shows deposit-VIP.
            if ((checkWechat.getVip_times() + checkWechat.getProp_num()) >= 1) {
                buyPropsText.setVisibility(View.GONE);
                depositVipText.setVisibility(View.GONE);
                viewPhotoText.setVisibility(View.VISIBLE);
            } else {
                viewPhotoText.setVisibility(View.GONE);

                boolean isVip = account != null
                        && account.getOwner_type() == 2;
                if(isVip){
                    depositVipText.setVisibility(View.GONE);
                    buyPropsText.setVisibility(View.VISIBLE);
                }else {
                    depositVipText.setVisibility(View.VISIBLE);
                    buyPropsText.setVisibility(View.GONE);
                }
            }
        }else{
            String msg = "" + String.format(activity.getString(R.string.str_unlock_photo_condition));
            int remainingTimes = checkWechat.getVip_times() + checkWechat.getProp_num();
            String times = String.format(activity.getString(R.string.str_unlock_photo_times_left), "" + remainingTimes);
            if (account.getOwner_type() == 2 || (checkWechat.getVip_times() + checkWechat.getProp_num()) > 0) {
                msg += times;
            }
            contentText.setText(msg);

            String view = String.format(activity.getString(R.string.str_photo_view), "" + 1);
            viewPhotoText.setText(view);

            if ((checkWechat.getVip_times() + checkWechat.getProp_num()) >= 1) {
                buyPropsText.setVisibility(View.GONE);
                depositVipText.setVisibility(View.GONE);
                viewPhotoText.setVisibility(View.VISIBLE);
            } else {
                viewPhotoText.setVisibility(View.GONE);

                boolean isVip = account != null
                        && account.getOwner_type() == 2;
                if(isVip){
                    depositVipText.setVisibility(View.GONE);
                    buyPropsText.setVisibility(View.VISIBLE);
                }else {
                    depositVipText.setVisibility(View.VISIBLE);
                    buyPropsText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up the views by id and gives each clickable one its own listener object holding this
     * dialog.
     */
    private void bindViews(View contentView)
    {
        closeButton = contentView.findViewById(R.id.btn_close);
        buyPropsText = contentView.findViewById(R.id.tv_buy_props);
        depositVipText = contentView.findViewById(R.id.tv_deposit_vip);
        viewPhotoText = contentView.findViewById(R.id.tv_view_photo);
        applyText = contentView.findViewById(R.id.tv_apply);
        // The content id comes from the io.rong.imkit R class, so the dialog_photo_view layout
        // must use that id or contentText is null.
        contentText = contentView.findViewById(io.rong.imkit.R.id.tv_content);

        closeButton.setOnClickListener(new PhotoViewCloseListener(this));
        applyText.setOnClickListener(new PhotoViewApplyClickListener(this));
        buyPropsText.setOnClickListener(new PhotoViewPropsClickListener(this));
        depositVipText.setOnClickListener(new PhotoViewProductClickListener(this));
        viewPhotoText.setOnClickListener(new PhotoViewUnlockClickListener(this));
    }

    // Accessors used by the dialog's listener classes
    public static void refreshViews(PhotoViewDialog dialog){
        // Lets callback classes redraw after they change state, e.g. after setCheckWechat stores a
        // fresh result.
        dialog.updateViews();
    }

    public static UserInfo getUserInfo(PhotoViewDialog dialog){
        return dialog.userInfo;
    }

    public static Activity getActivity(PhotoViewDialog dialog){
        return dialog.activity;
    }

    public static boolean setUnlocked(PhotoViewDialog dialog, boolean unlocked){
        dialog.unlocked = unlocked;
        // Returns the value just stored, so a caller can set and test in one expression.
        return dialog.unlocked;
    }

    public static CheckWechat setCheckWechat(PhotoViewDialog dialog, CheckWechat wechat){
        dialog.checkWechat = wechat;
        // Only stores the object; the views keep their old text until refreshViews runs.
        return dialog.checkWechat;
    }

    public boolean isUnlocked(){
        return unlocked;
    }

}
