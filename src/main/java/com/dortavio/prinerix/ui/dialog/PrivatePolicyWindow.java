/*
 * Builds a full-screen popup that shows policy text in a scroll view, with optional title, close,
 * OK and cancel controls. Callers reveal the parts they need through the show methods. Close and
 * cancel dismiss through onClick. OK gets no listener here and is handed out through the
 * accessors. setupPolicyText turns the two policy names inside the content into tappable spans
 * and, half a second later, runs a scroll check. Reaching the bottom of the scroll view is
 * reported to PrivacyPolicyScrollListener.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.dortavio.prinerix.ui.view.ScrollBottomScrollView;
import com.tlink.prinerix.R;

import app.dialog.callback.PrivacyPolicyScrollCheck;
import app.dialog.callback.PrivacyPolicyScrollListener;
import app.dialog.callback.PrivacyPolicySpan;
import app.dialog.callback.UserPolicySpan;

public class PrivatePolicyWindow extends PopupWindow implements View.OnClickListener {
    public Activity activity;

    public LinearLayout frameLayout;
    public RelativeLayout titleParent;
    public ScrollBottomScrollView scrollView;

    public TextView titleText;
    public TextView contentText;

    public ImageView closeButton;
    public Button okButton;
    public Button cancelButton;

    /**
     * Only stored and returned by isDismissable; nothing in this class checks it before
     * dismissing.
     */
    public boolean dismissable = true;
    /**
     * Copied from DURATION and never read in this class.
     */
    public long duration = DURATION;

    public static final int DURATION = 700;

    public PrivatePolicyWindow(Activity context) {
        activity = context;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor returns early and every view field stays null.
        if(inflater == null)
            return;

        View contentView = inflater.inflate(R.layout.dialog_private_policy, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the screen height reported by ScreenUtils rather than MATCH_PARENT.
        // Together with disabled clipping, this lets the popup extend past the normal window
        // bounds.
        setHeight(ScreenUtils.getRealHeight(activity));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);

        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
        // An empty but non-null background, which PopupWindow relies on for outside-touch and
        // back-key dismissal on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        bindViews(contentView);
    }

    private void bindViews(View contentView)
    {
        frameLayout = contentView.findViewById(R.id.ll_frame);
        closeButton = contentView.findViewById(R.id.btn_close);
        contentText = contentView.findViewById(io.rong.imkit.R.id.tv_content);
        okButton = contentView.findViewById(R.id.btn_ok);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        titleText = contentView.findViewById(io.rong.imkit.R.id.tv_title);
        titleParent = contentView.findViewById(R.id.title_parent);
        scrollView = contentView.findViewById(R.id.scroll_view);

        // The bottom-reached listener receives the window, so it can reach the OK button and
        // scroll view through the static accessors.
        scrollView.setOnScrollBottomListener(new PrivacyPolicyScrollListener(this));

        // The OK button gets no listener here; callers attach their own through getOkButtonView or
        // getOkButton.
        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Close starts hidden and is revealed by showCloseButton, which also shows the title bar.
        closeButton.setVisibility(View.GONE);
    }

    /**
     * 显示文字按钮
     */
    public void showOkButton(String btnText){
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(btnText);
    }

    /**
     * 显示文字按钮
     */
    public void showCancelButton(String btnText){
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(btnText);
    }

    /**
     * Reveals the close icon and the title bar that holds it; the passed text is not applied.
     */
    public void showCloseButton(String btnText){
        closeButton.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.VISIBLE);
    }

    public Button getOkButtonView(){
        return okButton;
    }

    public ImageView getCloseButton(){
        return closeButton;
    }

    public Button getCancelButton(){
        return cancelButton;
    }

    public void showTitle(String text){
        titleText.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.VISIBLE);

        titleText.setText(text);
    }

    public boolean isDismissable(){
        return dismissable;
    }

    public void setDismissable(boolean f){
        dismissable = f;
    }

    /**
     * Centers only horizontally; vertical placement follows the layout.
     */
    public void centerContent(){
        contentText.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void showContent(String text){
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(text);
    }

    public void showSpannableContent(SpannableStringBuilder ssb){
        contentText.setVisibility(View.VISIBLE);
        contentText.setText(ssb);
    }

    @Override
    public void onClick(View view)
    {
        // Both close and cancel just dismiss; clicks from any other view are ignored.
        switch (view.getId()){
            case R.id.btn_close:{
                dismiss();
                break;
            }
            case R.id.btn_cancel:{
                dismiss();
                break;
            }
        }
    }

    // Accessors used by the window's listener classes
    public static Button getOkButton(PrivatePolicyWindow window){
        return window.okButton;
    }

    public static Activity getActivity(PrivatePolicyWindow window){
        return window.activity;
    }

    public static ScrollBottomScrollView getScrollView(PrivatePolicyWindow window){
        return window.scrollView;
    }

    public static TextView getContentText(PrivatePolicyWindow window){
        return window.contentText;
    }

    // Makes the two policy names inside the content clickable
    public void setupPolicyText(){
        // The content string must contain both names, because indexOf returns -1 for a missing one
        // and setSpan then throws. Only the first occurrence of each name is made tappable.
        int start;
        int end;
        SpannableString spanString = new SpannableString(activity.getString(R.string.str_private_policy_content));
        String user = activity.getString(R.string.str_paomian_user_policy);
        start = spanString.toString().indexOf(user);
        // The span covers exactly the name, e.g. a name of length 4 found at index 10 spans [10,
        // 14).
        end = start + user.length();
        spanString.setSpan(new UserPolicySpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacy = activity.getString(R.string.str_paomian_private_policy);
        start = spanString.toString().indexOf(privacy);
        end = start + privacy.length();
        spanString.setSpan(new PrivacyPolicySpan(this), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spanString);
        // The movement method is needed for taps on the spans to reach them instead of being
        // handled as plain text.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // The check is posted 500 ms later on the scroll view, so it runs after the new text has
        // been laid out.
        scrollView.postDelayed(new PrivacyPolicyScrollCheck(this), 500);
    }
}
