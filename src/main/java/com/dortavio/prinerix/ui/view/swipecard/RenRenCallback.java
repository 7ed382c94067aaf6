/*
 * Drives a swipeable card stack built on a RecyclerView. ItemTouchHelper calls back here to allow
 * swipes in all four directions. While a card is dragged, the top card is rotated in proportion to
 * its horizontal offset, and the cards beneath it are rescaled using the CardConfig values. The
 * animating flag gates new user swipes: it is set when a release or programmatic animation starts
 * and cleared in clearView, onSwiped or through setAnimating. startSwipeOut runs a ValueAnimator
 * for the card at adapter position 0 and hands this callback and that ViewHolder to its listeners.
 */
package com.dortavio.prinerix.ui.view.swipecard;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.swipe.SwipeCardResetRunnable;
import app.ui.swipe.SwipeCardUpdateListener;
import app.ui.swipe.SwipeCardEndListener;
import app.ui.swipe.SwipeCardStopRunnable;

import java.util.List;

/**
 * ItemTouchHelper.Callback的实现类，用来处理滑动事件和Item的动画效果
 */
 public class RenRenCallback extends  ItemTouchHelper.SimpleCallback {

    /**
     * Host list. getSwipeDistance and the centre check in onChildDraw both dereference it, so it
     * must be non-null before drawing starts.
     */
    public RecyclerView recyclerView;
    /**
     * Replaced with the canvas of every onChildDraw call.
     */
    public Canvas currentCanvas;
    public RecyclerView.Adapter adapter;
    public List items;
    /**
     * True while a swipe animation runs. isItemViewSwipeEnabled returns its inverse, so user
     * swipes are refused until it is reset.
     */
    public  boolean animating = false;
    /**
     * Recomputed on each draw from the card centre versus the list centre. It keeps its previous
     * value when the two centres are equal.
     */
    public boolean     swipingRight;
    /**
     * Animator created by startSwipeOut. While it is started, further startSwipeOut calls return
     * at once.
     */
    public ValueAnimator swipeAnimator;

    public interface ISwipeListener{
        void onCardSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }

    /**
     * Default setup: no drag directions, and swipes allowed up, down, left and right.
     */
    public RenRenCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List items) {
        this(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, recyclerView, adapter, items);
    }

    public RenRenCallback(int dragDirs, int swipeDirs, RecyclerView recyclerView, RecyclerView.Adapter adapter, List items) {
        super(dragDirs, swipeDirs);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.items = items;
    }

    /**
     * 设置动画状态，供外部回调使用
     */
    public static boolean setAnimating(RenRenCallback callback, boolean animating) {
        // Lets code outside the class set the flag. It returns the value it stored.
        callback.animating = animating;
        return animating;
    }

    /**
     * 是否允许滑动，动画完成之前禁止滑动操作
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return !animating;
    }

    /**
     * Item拖动事件回调，返回false，不支持拖动/放下
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Clearing the flag once ItemTouchHelper finishes with the view lets the next card be
        // swiped.
        animating = false;
        Log.i("debug-okhttp" , "clearView");
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Only a call made while idle sets the flag and posts SwipeCardResetRunnable at the
        // animation duration plus 100 ms. Later calls during the same animation just return the
        // duration.
        if (!animating) {
            animating = true;
            Log.i("debug-okhttp" , "getAnimationDuration");
            long duration = super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            if (this.recyclerView != null) {
                this.recyclerView.postDelayed(new SwipeCardResetRunnable(this), duration + 100);
            }
        }
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    /**
     * 设置item的移动动画效果
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder
            , float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // 记录下当前操作的Canvas
        currentCanvas = canvas;

        // The base class applies the dX/dY translation. The code below only adds rotation, scale
        // and offset.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        //移动的百分比（总距离的百分比），用来计算缩放比，移动的距离越大，标识缩放比应该越大
        double sr = Math.sqrt(dX * dX + dY * dY) / getSwipeDistance(viewHolder);
        if (sr > 1)
            sr = 1;

        // The last child is treated as the top card. For each view, the count of children after it
        // (childCount - i - 1) is its depth, and 0 selects the rotation branch.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            // 当前view之上的卡片数量
            int difference = childCount - i - 1;
            //下层卡片，渐变缩放，位移
            if (difference > 0) {
                // View的缩放
                view.setScaleX((float) (1 - CardConfig.scaleStep * difference + CardConfig.scaleStep * sr));
                // Lower cards always get the X scale. Y scale and translation are set only while
                // depth is below visibleCount - 1, so with 3 visible cards only depth 1 moves
                // vertically. Example: scaleStep 0.1, depth 1, progress 0.5 gives 1 - 0.1 + 0.05 =
                // 0.95.
                if (difference < CardConfig.visibleCount - 1) {
                    // View的缩放
                    view.setScaleY((float) (1 - CardConfig.scaleStep * difference + CardConfig.scaleStep * sr));
                    // View的位移
                    view.setTranslationY((float) (CardConfig.offsetPx * difference - CardConfig.offsetPx * sr));
                }
            } else {
                //规则：移动距离占总距离的比例
                float ratio = dX / getSwipeDistance(viewHolder);
                // The horizontal ratio is clamped to [-1, 1], so rotation stays within ±15
                // degrees. Example: dX -250 on a 1000 px list gives -0.5, which is -7.5 degrees.
                if (ratio > 1) {
                    ratio = 1;
                } else if (ratio < -1) {
                    ratio = -1;
                }
                //顶层卡片跟手指水平方向移动，按照一定比例旋转，最大旋转角度15度
                view.setRotation(ratio * 15);
            }
        }

        //当前卡片的中心点
        float cardCenter = viewHolder.itemView.getX() + viewHolder.itemView.getWidth() / 2;
        //recyclerview中点与卡片中点的距离
        float xDiff = this.recyclerView.getWidth() / 2 - cardCenter;
        // A positive difference means the card centre lies left of the list centre, and that sets
        // swipingRight to true.
        if (xDiff > 0) {
            //表示可滑动的view中点位于recyclerview中点左边
            swipingRight = true;
        }  else if (xDiff < 0) {
            //表示可滑动的view中点位于recyclerview中点右边
            swipingRight = false;
        }
    }

    /**
     * 滑动结束回调，重置旋转角度
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The swipe is finished, so swiping is re-enabled and the rotation applied in onChildDraw
        // is reset to 0.
        animating = false;
        viewHolder.itemView.setRotation(0);
        Log.i("debug-okhttp" , "swipecard ");

    }

    /**
     * Returns the distance that counts as full progress for both the scale and rotation ratios.
     * Example: a 1000 px list gives 500.
     */
    public float getSwipeDistance(RecyclerView.ViewHolder viewHolder) {
        // 返回0.5倍RecyclerView宽度
        return recyclerView.getWidth() * 0.5f;
    }

    public boolean isSwipingRight() {
        return this.swipingRight;
    }

    public void startSwipeOut(long duration, Interpolator interpolator, final ISwipeListener listener) {
        // Does nothing if an earlier swipe-out is still running, if there is no list, or if no
        // ViewHolder is bound at adapter position 0.
        if(swipeAnimator != null && swipeAnimator.isStarted()){
            return;
        }
        if(recyclerView == null){
            return;
        }

        final RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);

        if(viewHolder == null){
            return;
        }
        // Animates a value from 0 to minus the list width over the given duration with the given
        // interpolator. The end listener also receives the caller's ISwipeListener.
        swipeAnimator = ValueAnimator.ofFloat(0, -recyclerView.getWidth());
        swipeAnimator.setDuration(duration);
        swipeAnimator.setInterpolator(interpolator);
        swipeAnimator.addUpdateListener(new SwipeCardUpdateListener(this, viewHolder));
        swipeAnimator.addListener(new SwipeCardEndListener(this, listener, viewHolder));
        swipeAnimator.start();

        // Blocks user swipes during the programmatic swipe and posts SwipeCardStopRunnable at
        // duration plus 100 ms. This step is skipped when the flag is already set.
        if (!animating) {
            animating = true;
            if (recyclerView != null) {
                recyclerView.postDelayed(new SwipeCardStopRunnable(this), duration + 100);
            }
        }
    }
}
