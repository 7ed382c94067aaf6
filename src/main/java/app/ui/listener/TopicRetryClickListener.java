/*
 * Retry handler for TopicActivity: shows the loading view first, then starts the same refresh that
 * pull-to-refresh uses.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.TopicActivity;

public class TopicRetryClickListener implements View.OnClickListener {

    public final TopicActivity activity;

    public TopicRetryClickListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadingView.showLoading();
        this.activity.refresh();
    }
}
