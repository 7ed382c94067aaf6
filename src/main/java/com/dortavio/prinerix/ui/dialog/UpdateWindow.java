/*
 * Configurable popup whose title, content and three buttons all start hidden and are revealed one
 * at a time by the show methods. The window spans the full width and the real screen height with
 * clipping disabled, so it can cover the whole display. Callers choose which parts appear and set
 * their text, and the getters return the buttons so listeners can be attached to them; onClick
 * here handles only the close id.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.tlink.prinerix.R;

public class UpdateWindow extends PopupWindow implements View.OnClickListener {

    public static final int DEFAULT_TIMEOUT = 700;

    public Context context;

    public TextView titleView;
    public TextView contentView;

    public LinearLayout frameLayout;

    public Button closeButton, okButton, cancelButton;

    public RelativeLayout titleParent;

    public long timeoutMillis;

    public UpdateWindow(Context ctx) {
        context = ctx;
        timeoutMillis = DEFAULT_TIMEOUT;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;

        View contentView = inflater.inflate(R.layout.dialog_update_app, null);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Used with setClippingEnabled(false) so the popup may extend past the normal screen
        // bounds to the full physical height.
        setHeight(ScreenUtils.getRealHeight(ctx));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setAnimationStyle(android.R.style.Animation_Dialog);
        update();

        setBackgroundDrawable(new BitmapDrawable());

        initViews(contentView);
    }

    private void initViews(View rootView) {
        frameLayout = rootView.findViewById(R.id.ll_frame);

        closeButton = rootView.findViewById(R.id.btn_close);
        // The content and title ids come from io.rong.imkit's R class while the rest come from the
        // app's R, so the layout must define ids matching both.
        contentView = rootView.findViewById(io.rong.imkit.R.id.tv_content);
        okButton = rootView.findViewById(R.id.btn_ok);
        cancelButton = rootView.findViewById(R.id.btn_cancel);
        titleView = rootView.findViewById(io.rong.imkit.R.id.tv_title);
        titleParent = rootView.findViewById(R.id.title_parent);

        // Every part starts GONE and stays hidden unless its show method is called; titleParent is
        // shown by showTitle or showCloseButton.
        titleParent.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        okButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * Also reveals titleParent, as showTitle does.
     */
    public void showCloseButton(String text) {
        closeButton.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.VISIBLE);
        closeButton.setText(text);
    }

    public void showOkButton(String text) {
        okButton.setVisibility(View.VISIBLE);
        okButton.setText(text);
    }

    public void showCancelButton(String text) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(text);
    }

    public void showTitle(String text) {
        titleView.setVisibility(View.VISIBLE);
        titleParent.setVisibility(View.VISIBLE);
        titleView.setText(text);
    }

    /**
     * Changes alignment only; showContent or setContentSpannable must still be called to make the
     * text visible.
     */
    public void centerContent() {
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void showContent(String text) {
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(text);
    }

    /**
     * Same as showContent but keeps the spans' styling.
     */
    public void setContentSpannable(SpannableStringBuilder spanBuilder) {
        contentView.setVisibility(View.VISIBLE);
        contentView.setText(spanBuilder);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public Button getCloseButton() {
        return closeButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getOkButton() {
        return okButton;
    }
}
