/*
 * Shows a step-by-step guide over an activity in a full-screen dialog. Callers queue steps with
 * addTips or addTip, each step being a group of TipData shown together. They then call show,
 * showOverlay or showWithBackground, which closes any earlier dialog, clears pending messages,
 * builds a fresh InnerChildRelativeLayout and posts a GuideHelperTask to the first anchor view or
 * to the handler. showNext takes the head of the queue and lays out its tips around their anchor
 * views. Steps advance through message 1 on the main-looper handler, either on a timer when
 * auto-advance is on or at once from next().
 */
package com.dortavio.prinerix.ui.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;

import com.aliyun.svideo.common.utils.ScreenUtils;
import com.tlink.prinerix.R;

import app.dialog.callback.GuideHelperClickListener;
import app.dialog.callback.GuideHelperDismissCallback;
import app.dialog.callback.GuideHelperDismissListener;
import app.dialog.callback.GuideHelperHandler;
import app.dialog.callback.GuideHelperTask;

import java.util.LinkedList;

public class GuideHelper {

    /**
     * Clamp bounds, in milliseconds, for the auto-advance delay computed in showNext.
     */
    public static final int MIN_DELAY_MS = 2000;
    public static final int MAX_DELAY_MS = 6000;
    public Activity activity;
    public Dialog dialog;
    public RelativeLayout overlayLayout;
    /**
     * Steps waiting to be shown, in the order they were added; showNext removes the head.
     */
    public LinkedList<TipStep> tipQueue = new LinkedList<>();
    /**
     * Bound to the main looper, so delayed step messages run on the UI thread; each show call and
     * next() clear its pending messages first.
     */
    public Handler handler = new GuideHelperHandler(this, Looper.getMainLooper());
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Step currently on screen, read by the listener classes through getCurrentTip.
     */
    public TipStep currentTip;
    /**
     * Set by showOverlay and showWithBackground; when true, each step schedules the next one
     * itself.
     */
    public boolean autoAdvance;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 布局完成后显示
     */
    private void waitForLayoutThenShow() {
        // Searches the steps in queue order for the first tip that has anchor views and takes that
        // tip's first view.
        View observed = null;
        for (TipStep target : tipQueue) {
            for (TipData data : target.tips) {
                if (data.views != null && data.views.length > 0) {
                    observed = data.views[0];
                    break;
                }
            }
            if (observed != null) {
                break;
            }
        }
        GuideHelperTask task = new GuideHelperTask(this);
        // Posting to an anchor view defers the task until that view is attached and its queue
        // runs, so its position can be read; with no anchor at all, the main-thread handler is
        // used instead.
        if (observed != null) {
            // 当第一个View的layout确定后 显示后面每一步的引导
            observed.post(task);
        } else {
            // 没有任何需要指定View为Anchor
            handler.post(task);
        }
    }

    private void showNext() {
        // Precondition: the queue must hold a step, since poll returns null on an empty queue and
        // currentTip.tips is read right after; next() checks this before it sends message 1.
        currentTip = tipQueue.poll();
        layoutTips(overlayLayout, currentTip.tips);

        if (autoAdvance) {
            // 1500 ms per tip, clamped to 2000..6000: one tip gives 1500, raised to 2000; three
            // give 4500; five give 7500, cut to 6000.
            int tipsDuration = currentTip.tips.length * 1500;
            if (tipsDuration < MIN_DELAY_MS) {
                tipsDuration = MIN_DELAY_MS;
            } else if (tipsDuration > MAX_DELAY_MS) {
                tipsDuration = MAX_DELAY_MS;
            }
            // Message code 1 is the same code next() sends without delay.
            handler.sendEmptyMessageDelayed(1, tipsDuration);
        }
    }

    /**
     * Adds a cancelable step with no step-level click listener.
     */
    public GuideHelper addTips(TipData... tips) {
        return addTips(true, tips);
    }

    public GuideHelper addTips(boolean cancelable, TipData... tips) {
        return addTip(cancelable, null, tips);
    }

    /**
     * Each call adds one step, and all tips passed in appear together on screen.
     */
    public GuideHelper addTip(boolean cancelable, View.OnClickListener clickListener, TipData... tips) {
        tipQueue.add(new TipStep(cancelable, clickListener, tips));
        return this;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /**
     * With an empty queue the overlay closes; otherwise any pending delayed message is dropped
     * before message 1 is sent, so only one advance is queued.
     */
    public void next() {
        // 没有剩余引导时关闭
        if (tipQueue.isEmpty()) {
            dismiss();
        } else {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Uses overlayLayout as parent for the layout params but does not attach the view; call it
     * after a show method, since overlayLayout is created there.
     */
    public View inflateLayout(int layoutId) {
        return LayoutInflater.from(activity).inflate(layoutId, overlayLayout, false);
    }

    public GuideHelper show() {
        return showOverlay(true);
    }

    @TargetApi(19)
    public GuideHelper showOverlay(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
        // 如果已经存在Dialog先dismiss
        dismiss();
        // Clearing queued messages keeps a step scheduled for the previous overlay from firing on
        // the new one.
        handler.removeCallbacksAndMessages(null);
        boolean hasTransparentBar = Build.VERSION.SDK_INT >= 19;

        // A fresh layout per show; it pulls overflowing tip views back inside its bounds.
        overlayLayout = new InnerChildRelativeLayout(activity);

        dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);
        // A translucent black backdrop dims the screen behind the tips.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        // On API 19 and later the window flags ask for a translucent status bar and a layout over
        // the full screen.
        if (hasTransparentBar) {
            WindowManager.LayoutParams winParams = dialog.getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }

        dialog.setContentView(overlayLayout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnDismissListener(new GuideHelperDismissListener(this));
        dialog.show();
        // Runs after dialog.show() so that overlayLayout is attached when the posted task runs.
        waitForLayoutThenShow();
        return this;

    }

    @TargetApi(19)
    public GuideHelper showWithBackground(boolean autoAdvance, Drawable backgroundDraw) {
        // Same sequence as showOverlay, but with the caller's background drawable, a full-screen
        // style, a window height of the real screen height and a different dismiss callback class.
        this.autoAdvance = autoAdvance;
        // 如果已经存在Dialog先dismiss
        dismiss();
        handler.removeCallbacksAndMessages(null);

        boolean hasTransparentBar = Build.VERSION.SDK_INT >= 19;

        overlayLayout = new InnerChildRelativeLayout(activity);

        dialog = new Dialog(activity, R.style.FullScreenDialogNoActionBar);
        dialog.getWindow().setBackgroundDrawable(backgroundDraw);
        if (hasTransparentBar) {
            WindowManager.LayoutParams winParams = dialog.getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }

        dialog.setContentView(overlayLayout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getRealHeight(activity));
        dialog.setOnDismissListener(new GuideHelperDismissCallback(this));
        dialog.show();
        waitForLayoutThenShow();
        return this;

    }

    @TargetApi(16)
    private void layoutTips(RelativeLayout layout, TipData... tips) {
        // Clearing first means only the tips of the current step stay visible.
        layout.removeAllViews();

        int[] layoutLocation = new int[2];
        // Screen position of the overlay; only its y is subtracted from target positions to turn
        // them into overlay coordinates.
        layout.getLocationOnScreen(layoutLocation);
        // Each TipData takes the next id, so the first uses 89599; when highlighted, the snapshot
        // image carries this id and the tip view is placed relative to it.
        int id = 89598;
        for (TipData tip : tips) {
            id += 1;
            // Without anchor views the tip is placed against the overlay edges, horizontally left
            // by default and vertically bottom by default; the id passed with the verb rules is
            // only a non-zero value, which RelativeLayout treats as true.
            if (tip.views == null || tip.views.length == 0) {
                // 只有自定View或者ResId对应的引导提示而不指定View作为Anchor
                RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                switch (tip.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                    default:
                        tempParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, id);
                        break;
                    case Gravity.CENTER_HORIZONTAL:
                        tempParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        break;
                    case Gravity.RIGHT:
                        tempParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, id);
                        break;
                }
                switch (tip.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.CENTER_VERTICAL:
                        tempParams.addRule(RelativeLayout.CENTER_VERTICAL, id);
                        break;
                    case Gravity.TOP:
                        tempParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, id);
                        break;
                    case Gravity.BOTTOM:
                    default:
                        tempParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, id);
                        break;
                }
                View addView = null;
                // A custom view wins over resId when both are set.
                if (tip.customView != null) {
                    addView = tip.customView;
                } else {
                    Bitmap tipBitmap = BitmapFactory.decodeResource(activity.getResources(), tip.resId);

                    ImageView imageView = new ImageView(activity);
                    imageView.setImageBitmap(tipBitmap);
                    addView = imageView;
                }
                //添加监听
                if (tip.clickListener != null) {
                    addView.setOnClickListener(tip.clickListener);
                }
                // Adding offsetX to the left margin and subtracting it from the right one shifts
                // the tip right by offsetX whichever edge it is aligned to; offsetY moves it down
                // the same way.
                tempParams.leftMargin += tip.offsetX;
                tempParams.rightMargin -= tip.offsetX;
                tempParams.topMargin += tip.offsetY;
                tempParams.bottomMargin -= tip.offsetY;
                layout.addView(addView, tempParams);
                continue;
            }

            int[] targetLocation = new int[2];
            Rect targetRect = null;
            // Every visible anchor is measured and merged into targetRect; hidden anchors and
            // those still measuring zero are skipped.
            for (View target : tip.views) {
                //如果当前View隐藏不处理跳过
                if (target.getVisibility() != View.VISIBLE) {
                    continue;
                }
                //取得指定View位置、宽高
                target.getLocationOnScreen(targetLocation);
                // Example: a target at screen y 300 inside an overlay at screen y 60 ends up at y
                // 240.
                targetLocation[1] -= layoutLocation[1];
                int targetW = target.getMeasuredWidth();
                int targetH = target.getMeasuredHeight();

                // Views not measured yet are measured from their layout params as a fallback.
                if (targetW <= 0 || targetH <= 0) {
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    target.measure(params.width, params.height);
                    targetW = target.getMeasuredWidth();
                    targetH = target.getMeasuredHeight();
                }
                if (targetW <= 0 || targetH <= 0) {
                    continue;
                }

                // The highlight is a bitmap copy of the target placed at the target's position
                // above the dim backdrop, so the target appears undimmed.
                if (tip.highlight) {
                    target.setDrawingCacheEnabled(true);
                    target.buildDrawingCache();
                    Bitmap cacheBitmap = target.getDrawingCache();
                    Bitmap bitmap;
                    if (cacheBitmap != null) {
                        // Copied so the drawing cache can be released below; with no cache, the
                        // view draws itself into a new ARGB_8888 bitmap.
                        bitmap = Bitmap.createBitmap(cacheBitmap);
                    } else {
                        bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        target.draw(canvas);
                    }
                    // 释放绘制缓存
                    target.setDrawingCacheEnabled(false);
                    target.destroyDrawingCache();
                    ImageView resultImage = new ImageView(activity);
                    resultImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    resultImage.setImageBitmap(bitmap);
                    resultImage.setId(id);

                    if (tip.background != null) {
                        if (Build.VERSION.SDK_INT >= 16) {
                            resultImage.setBackground(tip.background);
                        } else {
                            resultImage.setBackgroundDrawable(tip.background);
                        }
                    }
                    View.OnClickListener clickListener = tip.clickListener;
                    if (clickListener != null) {
                        resultImage.setOnClickListener(clickListener);
                    }
                    RelativeLayout.LayoutParams targetParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    targetParams.leftMargin = targetLocation[0];
                    targetParams.topMargin = targetLocation[1];
                    layout.addView(resultImage, targetParams);
                }

                // targetRect grows to the union of all anchors; for example, anchors at x 0..100
                // and 300..400 give a rect from 0 to 400, 400 wide.
                if (targetRect == null) {
                    targetRect = new Rect(targetLocation[0], targetLocation[1], targetLocation[0] + targetW, targetLocation[1] + targetH);
                } else {
                    if (targetRect.left > targetLocation[0]) targetRect.left = targetLocation[0];
                    if (targetRect.right < targetLocation[0] + targetW)
                        targetRect.right = targetLocation[0] + targetW;
                    if (targetRect.top > targetLocation[1]) targetRect.top = targetLocation[1];
                    if (targetRect.bottom < targetLocation[1] + targetH)
                        targetRect.bottom = targetLocation[1] + targetH;
                }
            }

            // If no anchor was visible with a positive size, this TipData adds nothing.
            if (targetRect != null) {
                RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View addView; // 添加的引导提示View
                int tipW, tipH;
                // Custom views are measured with WRAP_CONTENT to learn their size, while image
                // tips use the bitmap size as their explicit layout size.
                if (tip.customView != null) {
                    addView = tip.customView;
                    tip.customView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tipW = tip.customView.getMeasuredWidth();
                    tipH = tip.customView.getMeasuredHeight();
                } else {
                    final Bitmap tipBitmap = BitmapFactory.decodeResource(activity.getResources(), tip.resId);
                    tipW = tipBitmap.getWidth();
                    tipH = tipBitmap.getHeight();

                    ImageView imageView = new ImageView(activity);
                    tempParams.width = tipW;
                    tempParams.height = tipH;
                    imageView.setImageBitmap(tipBitmap);
                    addView = imageView;
                }
                // LEFT, the default, sets the right margin to the rect width, so the tip ends at
                // the left edge of an anchor as wide as the rect; CENTER_HORIZONTAL uses width/2 -
                // tipW/2, so 200 and 80 give 60; RIGHT puts the tip right of the anchor.
                switch (tip.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.LEFT:
                    default:
                        tempParams.rightMargin += targetRect.width();
                        tempParams.addRule(RelativeLayout.ALIGN_RIGHT, id);
                        break;
                    case Gravity.CENTER_HORIZONTAL:
                        tempParams.rightMargin = targetRect.width() / 2 - tipW / 2;
                        tempParams.addRule(RelativeLayout.ALIGN_RIGHT, id);
                        break;
                    case Gravity.RIGHT:
                        tempParams.addRule(RelativeLayout.RIGHT_OF, id);
                        break;
                }
                // CENTER_VERTICAL centers the tip on the rect height from the anchor's top; TOP
                // ends the tip at the anchor's top through a bottom margin of the rect height;
                // BOTTOM, the default, starts it one rect height below the anchor's top.
                switch (tip.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.CENTER_VERTICAL:
                        tempParams.topMargin = targetRect.height() / 2 - tipH / 2;
                        tempParams.addRule(RelativeLayout.ALIGN_TOP, id);
                        break;
                    case Gravity.TOP:
                        tempParams.bottomMargin = targetRect.height();
                        tempParams.addRule(RelativeLayout.ALIGN_BOTTOM, id);
                        break;
                    case Gravity.BOTTOM:
                    default:
                        tempParams.topMargin = targetRect.height();
                        tempParams.addRule(RelativeLayout.ALIGN_TOP, id);
                        break;
                }
                tempParams.leftMargin += tip.offsetX;
                tempParams.rightMargin -= tip.offsetX;
                tempParams.topMargin += tip.offsetY;
                tempParams.bottomMargin -= tip.offsetY;

                layout.addView(addView, tempParams);
            }
        }
        //监听所有引导View点击事件
        layout.setOnClickListener(new GuideHelperClickListener(this));
    }

    public void dismiss() {
        // Null-checked, and the field is cleared afterward, so repeated calls do nothing.
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }

    public static class TipData {
        /**
         * Bottom-center: centered below the anchor, or at the bottom center of the overlay when
         * there is no anchor.
         */
        public static final int DEFAULT_GRAVITY = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        // 指定的目标View 可以有多个
        public View[] views;
        // 指定的引导View或者图片资源
        public View customView;
        /**
         * Drawable resource that is decoded when customView is null.
         */
        public int resId;

        // 提示的位置，有目标View时相对于目标View
        public int gravity = DEFAULT_GRAVITY;
        /**
         * Pixel shift applied after gravity; positive values move the tip right and down.
         */
        public int offsetX;
        public int offsetY;

        //高亮图片的背景
        public Drawable background;

        //是否高亮显示该部分 默认显示
        public boolean highlight = true;

        //添加的引导内容项View点击事件
        public View.OnClickListener clickListener;

        /**
         * Passing no views gives an unanchored tip.
         */
        public TipData(View custom, View... view) {
            this(custom, DEFAULT_GRAVITY, view);
        }

        public TipData(View custom, int gravity, View... view) {
            this.gravity = gravity;
            this.customView = custom;
            this.views = view;
        }

        public TipData(@DrawableRes int resId, View... view) {
            this(resId, DEFAULT_GRAVITY, view);
        }

        //高亮后面的背景设置
        public TipData setBackground(Drawable drawable) {
            this.background = drawable;
            return this;
        }

        public TipData(@DrawableRes int resId, int gravity, View... view) {
            this.views = view;
            this.gravity = gravity;
            this.resId = resId;
        }

        public TipData setHighlight(boolean flag) {
            this.highlight = flag;
            return this;
        }

        public TipData setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public TipData setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TipData setGravityAndOffset(int gravity, int x, int y) {
            this.gravity = gravity;
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public TipData setOffset(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }
    }

    /**
     * One screen of the guide: the tips shown together, whether the step can be cancelled, and a
     * step-level click listener, the last two read by the listener classes through the static
     * methods.
     */
    public class TipStep {
        public TipData[] tips;
        public boolean cancelable = true;
        public View.OnClickListener clickListener;

        public TipStep(boolean cancelable, View.OnClickListener clickListener, TipData[] tips) {
            this.cancelable = cancelable;
            this.tips = tips;
            this.clickListener = clickListener;
        }

        public static boolean isCancelable(TipStep step) {
            return step.cancelable;
        }

        public static View.OnClickListener getClickListener(TipStep step) {
            return step.clickListener;
        }
    }

    // Accessors used by the listener classes.
    public static TipStep getCurrentTip(GuideHelper helper) {
        return helper.currentTip;
    }

    public static Dialog getDialog(GuideHelper helper) {
        return helper.dialog;
    }

    public static Handler getHandler(GuideHelper helper) {
        return helper.handler;
    }

    public static LinkedList<TipStep> getTipQueue(GuideHelper helper) {
        return helper.tipQueue;
    }

    // Accessors used by the listener classes.
    public static void runShowNext(GuideHelper helper) {
        // Gives the listener classes access to the private showNext.
        helper.showNext();
    }
}
