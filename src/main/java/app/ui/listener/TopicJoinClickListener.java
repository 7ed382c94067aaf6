/*
 * Debounced join click for TopicDetailActivity: DebouncingOnClickListener filters rapid repeat
 * clicks and passes the rest to doClick, which forwards the view to onJoin.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity_ViewBinding;

public class TopicJoinClickListener extends DebouncingOnClickListener {
  public final TopicDetailActivity_ViewBinding binding;
  public final TopicDetailActivity activity;

  public TopicJoinClickListener(TopicDetailActivity_ViewBinding binding, TopicDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through unchanged.
    activity.onJoin(view);
  }
}
