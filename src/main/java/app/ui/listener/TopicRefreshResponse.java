/*
 * Replaces the topic screen's list with the page returned by a refresh and ends the refresh
 * animation. Unlike load-more, a successful reply clears the list first, so an empty result
 * empties the screen; a full page advances the page counter and a short one finishes with both
 * flags set. The adapter is rebound only on success.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.TopicActivity;

import java.util.List;

public class TopicRefreshResponse implements IResponse<List<Topic>> {
    private TopicActivity activity;

    public TopicRefreshResponse(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<Topic> topics) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (topics != null && topics.size() > 0) {
                TopicActivity.getTopics(activity).clear();
                TopicActivity.getTopics(activity).addAll(topics);

                // Page size 20: 20 topics advance the page counter, 12 do not.
                if (topics.size() == TopicActivity.getPageSize(activity)) {
                    TopicActivity.incrementPage(activity);
                    this.activity.mRefreshLayout.finishRefresh(500);
                } else {
                    this.activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
                }
            } else {
                TopicActivity.getTopics(activity).clear();
                this.activity.mRefreshLayout.finishRefresh(500, true, Boolean.valueOf(true));
            }

            if (TopicActivity.getTopics(this.activity).size() == 0) {
                this.activity.loadingView.showEmpty();
            } else {
                this.activity.loadingView.showContent();
            }

            TopicActivity.getAdapter(this.activity).setData(TopicActivity.getTopics(this.activity));
            TopicActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else {
            // On failure the old list is kept, so content stays if any was loaded, and the refresh
            // finishes with both flags false.
            if (TopicActivity.getTopics(this.activity).size() == 0) {
                this.activity.loadingView.showEmpty();
            } else {
                activity.loadingView.showContent();
            }

            this.activity.mRefreshLayout.finishRefresh(500, false, Boolean.valueOf(false));
        }
    }
}
