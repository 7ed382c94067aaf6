/*
 * Shows a full-screen match popup with the signed-in account's avatar beside the other party's.
 * The other party comes either from a PostChat or from a UserInfo. A tap on the background goes to
 * MatchSuccessCloseListener and the continue button to MatchSuccessChatListener. Both listeners
 * reach the stored post, user and context through the static accessors and can record the outcome
 * with setConfirmed, which isConfirmed later reports.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

import app.dialog.callback.MatchSuccessChatListener;
import app.dialog.callback.MatchSuccessCloseListener;

public class SCMatchSuccessDialog extends PopupWindow {
    public PostChat postChat;
    public UserInfo userInfo;
    public Context context;

    public ImageView mineAvatar;
    public ImageView taAvatar;
    public Button continueButton;

    /**
     * Starts false and changes only through setConfirmed.
     */
    public boolean confirmed = false;

    public SCMatchSuccessDialog(Context ctx) {
        context = ctx;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor returns early and the view fields stay null, so
        // setPostChat or setUserInfo would throw.
        if(inflater == null)
            return;

        View contentView = inflater.inflate(R.layout.dialog_sc_match_success, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);

        setAnimationStyle(android.R.style.Animation_Dialog);

        update();
        // Unlike the prompt windows, no dim or dismiss listener is set here, so the caller handles
        // those.
        setBackgroundDrawable(null);

        bindViews(contentView);
    }

    private void bindViews(View contentView)
    {
        // The listener sits on the whole content view, so taps on the background close it, while
        // the continue button's own listener takes that button's taps.
        contentView.setOnClickListener(new MatchSuccessCloseListener(this));

        mineAvatar = contentView.findViewById(R.id.iv_head_mine);
        taAvatar = contentView.findViewById(R.id.iv_head_ta);
        continueButton = contentView.findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new MatchSuccessChatListener(this));
    }

    /**
     * A null post is ignored and any earlier postChat stays; the two setters do not clear each
     * other, so both fields may be set at once.
     */
    public void setPostChat(PostChat post) {
        if(post == null)
            return;

        postChat = post;

        Account account = BTAccount.getInstance().getAccount();
        // Without a signed-in account the own avatar keeps whatever it showed, while the other
        // avatar still loads.
        if(account != null) {
            Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.ic_header)
                    .load(new MyGlideUrl(account.getAvatar_300()))
                    .into(mineAvatar);
        }

        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(postChat.getTo_avatar()))
                .into(taAvatar);
    }

    /**
     * Null is ignored and any earlier value stays. If both setters run, the one called last
     * decides which picture the other avatar shows.
     */
    public void setUserInfo(UserInfo info) {
        if(info == null)
            return;

        userInfo = info;

        Account account = BTAccount.getInstance().getAccount();
        if(account != null) {
            Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.ic_header)
                    .load(new MyGlideUrl(account.getAvatar_300()))
                    .into(mineAvatar);
        }

        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(userInfo.getAvatar_300()))
                .into(taAvatar);
    }

    // Accessors used by the dialog's listener classes
    public static PostChat getPostChat(SCMatchSuccessDialog dialog){
        return dialog.postChat;
    }

    public static UserInfo getUserInfo(SCMatchSuccessDialog dialog){
        return dialog.userInfo;
    }

    public static Context getContext(SCMatchSuccessDialog dialog){
        return dialog.context;
    }

    public static boolean setConfirmed(SCMatchSuccessDialog dialog, boolean f){
        dialog.confirmed = f;
        // Returns the argument, so a caller can set and test the flag in one expression.
        return f;
    }

    public boolean isConfirmed(){
        return confirmed;
    }
}
