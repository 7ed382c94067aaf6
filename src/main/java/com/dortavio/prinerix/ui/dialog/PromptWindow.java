/*
 * Builds a general prompt popup that covers the whole screen, with optional caution icon, title,
 * content, close, OK and cancel controls. bindViews hides every control except the caution icon,
 * so a caller reveals only the parts it needs with the show or set methods before displaying it.
 * Close and cancel dismiss through onClick. OK has no listener here and is handed out through
 * getOkButton for the caller to wire.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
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
import com.tlink.prinerix.R;

public class PromptWindow extends PopupWindow implements View.OnClickListener {
    public Context context;

    public LinearLayout frameLayout;
    public RelativeLayout titleParent;

    public TextView titleText;
    public TextView contentText;

    public ImageView cautionImage;
    public ImageView closeButton;
    public Button okButton;
    public Button cancelButton;

    public boolean dismissable = true;
    public long duration = DURATION;

    public static final int DURATION = 700;

    /**
     * Takes any Context, not only an Activity, since the context is used only for inflation and
     * screen height.
     */
    public PromptWindow(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater the constructor returns early and the view fields stay null, so any
        // show method would throw.
        if(inflater == null)
            return;

        View contentView = inflater.inflate(R.layout.dialog_prompt, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the screen height from ScreenUtils, and with clipping disabled the popup
        // may cover areas outside the usual window bounds.
        setHeight(ScreenUtils.getRealHeight(this.context));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);

        setAnimationStyle(android.R.style.Animation_Dialog);
        update();
        // An empty non-null background, which PopupWindow relies on for outside-touch and back-key
        // dismissal on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        bindViews(contentView);
    }

    private void bindViews(View contentView)
    {
        frameLayout = contentView.findViewById(R.id.ll_frame);
        cautionImage = contentView.findViewById(R.id.iv_caution);
        closeButton = contentView.findViewById(R.id.btn_close);
        contentText = contentView.findViewById(io.rong.imkit.R.id.tv_content);
        okButton = contentView.findViewById(R.id.btn_ok);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        titleText = contentView.findViewById(io.rong.imkit.R.id.tv_title);
        titleParent = contentView.findViewById(R.id.title_parent);

        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Everything starts hidden so that only the parts a caller reveals appear; the caution
        // image keeps its visibility from the layout.
        titleParent.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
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
     * Reveals the close icon and the title bar that contains it; the text argument is not used.
     */
    public void showCloseButton(String btnText){
        closeButton.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.VISIBLE);
    }

    public Button getOkButton(){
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

    public void showCautionIcon(){
        cautionImage.setVisibility(View.VISIBLE);
    }

    /**
     * setTitle, setContent and setOkText forward to the matching show methods, so each also makes
     * its view visible.
     */
    public void setTitle(String text){
        showTitle(text);
    }

    public void setContent(String text){
        showContent(text);
    }

    /**
     * Only hides the button; its text and listener are kept for a later showCancelButton.
     */
    public void hideCancelButton(){
        cancelButton.setVisibility(View.GONE);
    }

    public void setOkText(String text){
        showOkButton(text);
    }

    @Override
    public void onClick(View view)
    {
        // Close and cancel both just dismiss; the OK button is not handled here because it never
        // receives this listener.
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
}
