/*
 * Bottom sheet that shares an image or a web page through MsgShare to one of two targets and then
 * dismisses. The constructor dims the activity to half alpha and installs ShareDismissListener
 * with the activity; initViews registers MsgShare and routes the root, both share targets and
 * close to onClick. A bitmap must be present before sharing: either setShareBitmap supplies it, or
 * setShareInfo starts BitmapLoadTask on a new thread with the image URL. shareType chooses the
 * call: 1 sends the bitmap as an image, and 2 sends the title, description, URL and bitmap as a
 * link.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.MsgShare;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.dialog.callback.BitmapLoadTask;
import app.dialog.callback.ShareChatAuthNoopResponse;
import app.dialog.callback.ShareChatAuthResponse;
import app.dialog.callback.ShareDismissListener;

public class ShareDialog extends PopupWindow implements View.OnClickListener {

    public Activity activity;
    public Bitmap shareBitmap;
    public MsgShare msgShare;

    /**
     * Defaults to image sharing; any value other than 1 or 2 sends nothing, though the click still
     * dismisses.
     */
    public int shareType = 1;

    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    public String shareId;

    public ShareDialog(Activity activity) {
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;

        View contentView = inflater.inflate(R.layout.dialog_share, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BottomShowAnimation);
        update();

        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new ShareDismissListener(this, activity));

        UtilSystem.setBackgroundAlpha(activity, Float.valueOf(0.5f));

        initViews(contentView);
    }

    private void initViews(View rootView) {

        msgShare = new MsgShare();
        // MsgShare is registered against the activity before any share call or isWxInstalled
        // check.
        msgShare.register(activity);

        rootView.findViewById(R.id.common_root).setOnClickListener(this);

        rootView.findViewById(R.id.share_weixin).setOnClickListener(this);
        rootView.findViewById(R.id.share_weixin_friends).setOnClickListener(this);
        rootView.findViewById(R.id.btn_close).setOnClickListener(this);
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setShareBitmap(Bitmap bitmap) {
        shareBitmap = bitmap;
    }

    public void setShareInfo(String imgUrl, String title, String desc, String shareUrl) {
        shareTitle = title;
        shareDesc = desc;
        this.shareUrl = shareUrl;

        if (!TextUtils.isEmpty(imgUrl)) {
            // Loads off the UI thread; an empty or null imgUrl starts nothing and leaves
            // shareBitmap as it was.
            Thread thread = new Thread(new BitmapLoadTask(this, imgUrl));
            thread.start();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            dismiss();
            return;
        }

        // Until shareBitmap is set, every other click is ignored.
        if (shareBitmap == null) return;

        // The install check applies only to the two share targets; a click on common_root with a
        // bitmap set skips every branch and falls through to dismiss.
        if (!msgShare.isWxInstalled()
                && (view.getId() == R.id.share_weixin || view.getId() == R.id.share_weixin_friends)) {
            XToast.showCaution(activity.getString(R.string.str_wx_not_install));
            return;
        }

        if (view.getId() == R.id.share_weixin) {
            if (shareType == 1) {
                msgShare.shareImage(activity, 0, shareBitmap, "img");
            } else if (shareType == 2){
                msgShare.shareWebpage(activity, 0, shareTitle, shareDesc, shareUrl, shareBitmap, "link");
            }

            // After sharing, a non-empty shareId triggers fetchChatAuthFrom with
            // ShareChatAuthResponse; the friends target below uses ShareChatAuthNoopResponse
            // instead.
            if (!TextUtils.isEmpty(shareId)) {
                BTAccount.getInstance().fetchChatAuthFrom(shareId, new ShareChatAuthResponse(this));
            }
        } else if (view.getId() == R.id.share_weixin_friends) {
            if (shareType == 1) {
                msgShare.shareImage(activity, 1, shareBitmap, "img");
            } else if (shareType == 2){
                msgShare.shareWebpage(activity, 1, shareTitle, shareDesc, shareUrl, shareBitmap, "link");
            }

            if (!TextUtils.isEmpty(shareId)) {
                BTAccount.getInstance().fetchChatAuthFrom(shareId, new ShareChatAuthNoopResponse(this));
            }
        }
        // Reached after any share attempt, and also for common_root taps once the bitmap exists.
        dismiss();
    }

    // Accessors used by the listener classes.
    public static Activity getActivity(ShareDialog dialog) {
        return dialog.activity;
    }
}
