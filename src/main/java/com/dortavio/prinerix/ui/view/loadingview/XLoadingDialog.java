/*
 * with() looks up the dialog for a context in a static WeakHashMap and, if there is none, creates
 * and registers one. show() registers the dialog when its context has no entry yet. A failed show,
 * a dismiss and the window detaching all unregister it, but only while the map still holds this
 * same instance. Once unregistered, the next with() builds a fresh dialog.
 */
package com.dortavio.prinerix.ui.view.loadingview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Modal spinner over a screen. There is one per Context, so the code that shows it and the
 * callback that dismisses it reach the same dialog through with(context).
 */
public class XLoadingDialog extends android.app.Dialog {

    public static final Map<Context, XLoadingDialog> dialogs = new WeakHashMap<>();

    private final Context key;

    public XLoadingDialog(Context context) {
        super(context);
        key = context;
    }

    private static synchronized void keep(XLoadingDialog dialog) {
        // An existing entry is kept, so a dialog built directly with the constructor does not
        // displace the one with() hands out.
        if (!dialogs.containsKey(dialog.key)) {
            dialogs.put(dialog.key, dialog);
        }
    }

    private static synchronized void release(XLoadingDialog dialog) {
        // Identity check: another dialog for the same context cannot remove the registered one.
        if (dialogs.get(dialog.key) == dialog) {
            dialogs.remove(dialog.key);
        }
    }

    public static synchronized XLoadingDialog with(Context context) {
        XLoadingDialog dialog = dialogs.get(context);
        if (dialog == null) {
            dialog = new XLoadingDialog(context);
            dialogs.put(context, dialog);
        }
        return dialog;
    }

    public static XLoadingDialog create(Context context) {
        return with(context);
    }

    public static XLoadingDialog getDialog(Context context) {
        return with(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(getContext());
        ProgressBar progressBar = new ProgressBar(getContext());
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither back nor an outside tap closes it; only dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // A second show while visible is ignored, so repeated calls add no extra window.
        if (isShowing()) {
            return;
        }
        keep(this);
        try {
            super.show();
        } catch (RuntimeException e) {
            // The screen is already gone; nothing to cover.
            release(this);
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release(this);
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing still unregisters it, so a later with() gets a
        // new one.
        if (!isShowing()) {
            release(this);
            return;
        }
        try {
            super.dismiss();
        } catch (RuntimeException e) {
            // The window went away with its screen.
            release(this);
            e.printStackTrace();
        }
    }
}
