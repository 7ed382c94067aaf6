/*
 * Each frame's animated Float is passed to the callback's onChildDraw as dX, with dY 0, the swipe
 * action state and isCurrentlyActive set to true. The call uses the canvas and RecyclerView
 * already stored on the callback, so both must be set before the animator runs.
 */
package app.ui.swipe;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;

/**
 * redraws the swiped card with the animated horizontal offset
 */
public class SwipeCardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView.ViewHolder holder;
    public final RenRenCallback callback;

    public SwipeCardUpdateListener(RenRenCallback callback, RecyclerView.ViewHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();

        callback.onChildDraw(callback.currentCanvas, callback.recyclerView, holder, value, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
    }
}
