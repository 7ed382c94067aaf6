/*
 * Runs when a card's swipe-out animation ends. It reports the swipe to the optional
 * ISwipeListener, resets the card's rotation, and then has the callback clear the holder's view
 * state.
 */
package app.ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.view.swipecard.RenRenCallback;

public class SwipeCardEndListener extends AnimatorListenerAdapter {
    public final RenRenCallback.ISwipeListener listener;
    public final RecyclerView.ViewHolder holder;
    public final RenRenCallback callback;

    public SwipeCardEndListener(RenRenCallback callback, RenRenCallback.ISwipeListener listener, RecyclerView.ViewHolder holder) {
        this.callback = callback;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);


        if (listener != null) {
            // The direction reported is always LEFT, whichever way the card moved.
            int direction = ItemTouchHelper.LEFT;

            listener.onCardSwiped(holder, direction);
        }

        // The rotation is reset before clearView so the reused item view starts upright.
        holder.itemView.setRotation(0);

        callback.clearView(callback.recyclerView, holder);
    }
}
