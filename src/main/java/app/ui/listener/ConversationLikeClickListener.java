/*
 * Debounced click handler that forwards like taps on the anonymous conversation screen to the
 * activity's onLike, passing the clicked view through.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity;
import com.dortavio.prinerix.ui.activity.ConversationAnonymousActivity_ViewBinding;

public class ConversationLikeClickListener extends DebouncingOnClickListener {
  public final ConversationAnonymousActivity_ViewBinding binding;
  public final ConversationAnonymousActivity activity;

  public ConversationLikeClickListener(ConversationAnonymousActivity_ViewBinding binding, ConversationAnonymousActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The ButterKnife base class calls doClick from onClick and drops clicks that arrive in quick
   * succession, so a burst of taps yields one onLike.
   */
  @Override
  public void doClick(View v) {
    activity.onLike(v);
  }
}
