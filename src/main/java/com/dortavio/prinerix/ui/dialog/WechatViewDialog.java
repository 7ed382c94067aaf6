/*
 * Popup that explains how a user's contact can be unlocked and shows either an unlock button or a
 * way to get more unlock uses. loadUserInfo stores the user, renders at once with a placeholder
 * CheckWechat, and requests the real counts through BTMarket.checkWechat with WechatCheckResponse.
 * The static setters and refreshContent let the response classes store results and render again.
 * Close, buy props, deposit VIP and view each go to their own listener class built with this
 * dialog, and the constructor dims the activity to half alpha with WechatDismissListener receiving
 * the activity.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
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

import app.dialog.callback.WechatAccountClickListener;
import app.dialog.callback.WechatCheckResponse;
import app.core.ui.dialog.callback.WechatCloseListener;
import app.dialog.callback.WechatDismissListener;
import app.dialog.callback.WechatProductClickListener;
import app.dialog.callback.WechatPropsClickListener;

public class WechatViewDialog extends PopupWindow {

    public ImageView closeButton;
    public TextView buyPropsView;
    public TextView depositVipView;
    public TextView viewWechatButton;
    public TextView contentView;

    public Activity activity;

    public UserInfo userInfo;

    public CheckWechat checkWechat;

    /**
     * Starts false; written only through setChecked and read through isChecked.
     */
    public boolean checked = false;
    public boolean isChecked() {return checked;}

    public WechatViewDialog(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;

        View contentView = inflater.inflate(R.layout.dialog_wechat_view, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();

        setBackgroundDrawable(null);
        setOnDismissListener(new WechatDismissListener(this, activity));

        UtilSystem.setBackgroundAlpha(activity, Float.valueOf(0.5f));

        initViews(contentView);
    }

    private void initViews(View rootView) {
        closeButton = rootView.findViewById(R.id.btn_close);
        buyPropsView = rootView.findViewById(R.id.tv_buy_props);
        depositVipView = rootView.findViewById(R.id.tv_deposit_vip);
        viewWechatButton = rootView.findViewById(R.id.tv_view_wechat);
        contentView = rootView.findViewById(io.rong.imkit.R.id.tv_content);

        // Each click goes to its own listener object, built with this dialog.
        closeButton.setOnClickListener(new WechatCloseListener(this));
        buyPropsView.setOnClickListener(new WechatPropsClickListener(this));
        depositVipView.setOnClickListener(new WechatProductClickListener(this));
        viewWechatButton.setOnClickListener(new WechatAccountClickListener(this));
    }

    public void loadUserInfo(UserInfo user) {
        userInfo = user;

        // A non-null CheckWechat lets updateUnlockState render now instead of returning at its
        // null check; the real values arrive later.
        checkWechat = new CheckWechat(0, 0);
        updateUnlockState();

        BTMarket.getInstance().checkWechat(new WechatCheckResponse(this));
    }

    private void updateUnlockState() {
        // Renders nothing until both the user and the counts are set, and nothing while BTAccount
        // has no account.
        if (userInfo == null ||
                checkWechat == null)
            return;

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) return;

        // Users whose beautyauth is not 1 need one unlock; beautyauth 1 needs five, with the same
        // layout of text and buttons.
        if (userInfo.getBeautyauth() != 1) {
            String target = "";
            // Sex 1 picks str_his and any other value picks str_her as the target in the condition
            // text.
            if (userInfo.getSex() == 1) {
                target = activity.getString(R.string.str_his);
            } else {
                target = activity.getString(R.string.str_her);
            }
            String content = "";
            content += String.format(activity.getString(R.string.str_unlock_wechat_condition), target, "1");

            // The available uses are vip_times plus prop_num; for example, 2 VIP times and 1 prop
            // give 3.
            int nTimes = checkWechat.getVip_times() + checkWechat.getProp_num();
            String timesText = String.format(activity.getString(R.string.str_unlock_wechat_times_left), nTimes + "");
            // owner_type 2 always sees the remaining-times text, even at 0; other owner types see
            // it only when the total is above 0.
            if (account.getOwner_type() == 2) {
                content += timesText;
            } else {
                if (checkWechat.getVip_times() + checkWechat.getProp_num() > 0) {
                    content += timesText;
                }
            }
            contentView.setText(content);

            String vip1Str = String.format(activity.getString(R.string.str_wechat_view), "1");
            viewWechatButton.setText(vip1Str);

            // With 3 uses the view button shows and both purchase options hide; with 0, owner_type
            // 2 sees buy props and every other owner type sees deposit VIP.
            if (checkWechat.getVip_times() + checkWechat.getProp_num() >= 1) {
                buyPropsView.setVisibility(View.GONE);
                depositVipView.setVisibility(View.GONE);
                viewWechatButton.setVisibility(View.VISIBLE);
            } else {
                viewWechatButton.setVisibility(View.GONE);
                if (account != null && account.getOwner_type() == 2) {
                    depositVipView.setVisibility(View.GONE);
                    buyPropsView.setVisibility(View.VISIBLE);
                } else {
                    depositVipView.setVisibility(View.VISIBLE);
                    buyPropsView.setVisibility(View.GONE);
                }
            }
        } else {
            String content = "";
            String target = activity.getString(R.string.str_beauty_tag);
            // Same steps as above, with the beauty tag as target and a threshold of 5.
            content += String.format(activity.getString(R.string.str_unlock_wechat_condition), target, "5");
            int nTimes = checkWechat.getVip_times() + checkWechat.getProp_num();
            String timesText = String.format(activity.getString(R.string.str_unlock_wechat_times_left), nTimes + "");
            if (account.getOwner_type() == 2) {
                content += timesText;
            } else {
                if (checkWechat.getVip_times() + checkWechat.getProp_num() > 0) {
                    content += timesText;
                }
            }
            contentView.setText(content);

            String vip5Str = String.format(activity.getString(R.string.str_wechat_view), "5");
            viewWechatButton.setText(vip5Str);

            // With 3 uses this branch hides the view button, since it needs at least 5; which
            // purchase option shows again depends on owner_type 2.
            if (checkWechat.getVip_times() + checkWechat.getProp_num() >= 5) {
                buyPropsView.setVisibility(View.GONE);
                depositVipView.setVisibility(View.GONE);
                viewWechatButton.setVisibility(View.VISIBLE);
            } else {
                viewWechatButton.setVisibility(View.GONE);
                if (account != null && account.getOwner_type() == 2) {
                    depositVipView.setVisibility(View.GONE);
                    buyPropsView.setVisibility(View.VISIBLE);
                } else {
                    depositVipView.setVisibility(View.VISIBLE);
                    buyPropsView.setVisibility(View.GONE);
                }
            }
        }
    }

    // Accessors used by the listener classes.
    public static Activity getActivity(WechatViewDialog dialog) {
        return dialog.activity;
    }

    public static UserInfo getUserInfo(WechatViewDialog dialog) {
        return dialog.userInfo;
    }

    /**
     * Setters return the value they store, so they can be used inside expressions.
     */
    public static CheckWechat setCheckWechat(WechatViewDialog dialog, CheckWechat value) {
        dialog.checkWechat = value;
        return value;
    }

    public static boolean setChecked(WechatViewDialog dialog, boolean value) {
        dialog.checked = value;
        return value;
    }

    // Accessors used by the listener classes.
    public static void refreshContent(WechatViewDialog dialog) {
        // Renders again from the current userInfo and checkWechat, with the same early returns.
        dialog.updateUnlockState();
    }
}
