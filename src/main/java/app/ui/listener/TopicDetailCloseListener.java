/*
 * Closes TopicDetailActivity by calling finish() when the view it is set on is clicked; the
 * clicked view is not consulted.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.TopicDetailActivity;

public class TopicDetailCloseListener implements View.OnClickListener {
    public final TopicDetailActivity activity;

    public TopicDetailCloseListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
