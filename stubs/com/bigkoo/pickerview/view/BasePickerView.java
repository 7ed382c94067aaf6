// Stand-in for Android-PickerView's BasePickerView: holds the picker's views and shows them in a
// Dialog (when the builder asked for one) or on top of the activity's decor view. The static
// one-letter accessors are the ones the tree's picker listeners call.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {
    /** The options this picker was built with. */
    public PickerOptions mPickerOptions;
    protected Context context;
    protected FrameLayout rootView;
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsLayout;
    protected View clickView;
    private Dialog dialog;
    private boolean showing;
    private boolean dismissing;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /**
     * Builds the views: the custom layout (when one was given, handed to its CustomListener) or a
     * cancel/submit bar, then the wheels. Wheels go into a child named optionspicker/timepicker
     * when the custom layout has one, else below it.
     */
    protected void initViews(String wheelsIdName) {
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable && !mPickerOptions.isDialog) {
                dismiss();
            }
        });
        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup wheelsParent = contentContainer;
        if (mPickerOptions.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            // The id is looked up by name in the app's package, so a custom layout without that
            // child still works and the wheels are added below it. The library requires the custom
            // layout to contain the optionspicker or timepicker child.
            int id = context.getResources().getIdentifier(wheelsIdName, "id", context.getPackageName());
            View holder = id == 0 ? null : custom.findViewById(id);
            if (holder instanceof ViewGroup) {
                wheelsParent = (ViewGroup) holder;
            }
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            Button cancel = new Button(context);
            cancel.setText("取消");
            cancel.setTag("cancel");
            cancel.setOnClickListener(v -> {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            });
            Button submit = new Button(context);
            submit.setText("确定");
            submit.setTag("submit");
            submit.setOnClickListener(v -> {
                clickView = v;
                returnData();
                dismiss();
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            contentContainer.addView(bar);
        }
        wheelsParent.addView(wheelsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mPickerOptions.isDialog) {
            dialog = new Dialog(context);
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> {
                showing = false;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(BasePickerView.this);
                }
            });
        }
    }

    /** Hands the selection to the select listener; the subclasses fill it in. */
    protected void returnData() {
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            showing = true;
            return;
        }
        if (isShowing() || mPickerOptions.decorView == null) {
            return;
        }
        showing = true;
        mPickerOptions.decorView.addView(rootView);
    }

    public boolean isShowing() {
        // In dialog mode this reports whether the dialog is showing, while the library's
        // isShowing() returns false for a dialog picker.
        if (dialog != null) {
            return dialog.isShowing();
        }
        return rootView.getParent() != null || showing;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        // Unlike the library, which plays a slide-out animation and removes the view when it ends,
        // this stub removes the picker at once.
        dismissImmediately();
    }

    /** Removes the picker at once. */
    public void dismissImmediately() {
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (mPickerOptions.decorView != null) {
            mPickerOptions.decorView.removeView(rootView);
        }
        showing = false;
        dismissing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public static View a(BasePickerView view) {
        return view.rootView;
    }

    public static void a(BasePickerView view, boolean showing) {
        view.showing = showing;
    }

    public static void b(BasePickerView view, boolean dismissing) {
        view.dismissing = dismissing;
    }

    public static OnDismissListener b(BasePickerView view) {
        return view.onDismissListener;
    }
}
