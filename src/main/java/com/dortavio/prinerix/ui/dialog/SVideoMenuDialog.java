/*
 * Shows a bottom-anchored menu with editor and recorder entries and reports the chosen entry to an
 * optional OnMenuItemClickListener. onCreate clears the decor padding, then setupDialog sizes the
 * window before inflating and installing the menu layout. Either entry calls the listener if one
 * is set and then dismisses, while a tap on the layout's root goes to SVideoMenuCloseListener,
 * which is handed this dialog. The context is held weakly, so window sizing is skipped once it is
 * gone.
 */
package com.dortavio.prinerix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.tlink.prinerix.R;

import app.dialog.callback.SVideoMenuCloseListener;

import java.lang.ref.WeakReference;

public class SVideoMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Held weakly so the dialog does not by itself keep the context alive; each read must allow
     * for null.
     */
    public WeakReference<Context> contextRef;
    public LinearLayout editorLayout;
    public LinearLayout recorderLayout;
    public OnMenuItemClickListener listener;

    public SVideoMenuDialog(@NonNull Context context) {
        super(context, R.style.menuDialog);
        contextRef = new WeakReference<>(context);
    }

    private void setupDialog() {
        // Window attributes are set first, then the content view is inflated and installed.
        configureWindow();

        inflateMenuView();
    }

    private void inflateMenuView() {
        View contentMenuView = LayoutInflater.from(contextRef.get()).inflate(R.layout.dialog_svedio_menu, null, false);
        editorLayout = contentMenuView.findViewById(R.id.ll_editor);
        recorderLayout = contentMenuView.findViewById(R.id.ll_recorder);
        // Taps on the inflated root outside the two entries reach this listener rather than
        // onClick.
        contentMenuView.setOnClickListener(new SVideoMenuCloseListener(this));
        editorLayout.setOnClickListener(this);
        recorderLayout.setOnClickListener(this);

        setContentView(contentMenuView);
    }

    private void configureWindow() {
        Window window = getWindow();

        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();

        windowLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        windowLayoutParams.gravity = Gravity.BOTTOM;

        Context cxt = contextRef.get();
        // If the context has been collected, the width, the attributes and the outside-touch
        // cancel are all left at their defaults.
        if (cxt != null) {
            int displayWidth = ScreenUtils.getWidth(contextRef.get());

            int displayHeight = ScreenUtils.getHeight(contextRef.get());

            // Uses the shorter screen side so the menu keeps its portrait width in landscape;
            // 1080x2340 and 2340x1080 both give 1080.
            int realWidth = Math.min(displayWidth, displayHeight);

            windowLayoutParams.width = realWidth;

            window.setAttributes(windowLayoutParams);

            this.setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_editor) {
            if (null != listener) {
                listener.onEditorClick();
            }
            // Dismisses even when no listener is set.
            dismiss();
        } else if (v.getId() == R.id.ll_recorder) {
            if (null != listener) {
                listener.onRecorderClick();
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Clears the decor view's default padding so the content reaches the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        setupDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 设置菜单项点击事件
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Exactly one of the two methods fires per entry tap, before the dialog dismisses.
     */
    public interface OnMenuItemClickListener {
        void onEditorClick();

        void onRecorderClick();
    }
}
