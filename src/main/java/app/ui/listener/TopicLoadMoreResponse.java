/*
 * Appends the next page of topics to the topic screen's list and ends the load-more animation. A
 * full page advances the page counter; a short or empty page finishes with both flags set and the
 * page stays. After every reply the empty or content state is chosen by list size, and on success
 * the adapter is rebound and refreshed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.TopicActivity;

import java.util.List;

public class TopicLoadMoreResponse implements IResponse<List<Topic>> {
    private TopicActivity activity;

    public TopicLoadMoreResponse(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code, String msg, List<Topic> topics) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(code, "OK") && TextUtils.equals(msg, "Success")) {
            if (topics != null && topics.size() > 0) {
                TopicActivity.getTopics(this.activity).addAll(topics);

                // With a page size of 20, 20 items advance the page, while 7 items finish with
                // both flags true.
                if (topics.size() == TopicActivity.getPageSize(this.activity)) {
                    TopicActivity.incrementPage(this.activity);
                    this.activity.mRefreshLayout.finishLoadMore(500);
                } else {
                    this.activity.mRefreshLayout.finishLoadMore(500, true, true);
                }
            } else {
                this.activity.mRefreshLayout.finishLoadMore(500, true, true);
            }

            if (TopicActivity.getTopics(this.activity).size() == 0) {
                this.activity.loadingView.showEmpty();
            } else {
                this.activity.loadingView.showContent();
            }

            TopicActivity.getAdapter(this.activity).setData(TopicActivity.getTopics(this.activity));
            TopicActivity.getAdapter(this.activity).notifyDataSetChanged();
        } else {
            if (TopicActivity.getTopics(this.activity).size() == 0) {
                this.activity.loadingView.showEmpty();
            } else {
                this.activity.loadingView.showContent();
            }

            // Failure finishes with both flags false, leaving the page and list unchanged.
            this.activity.mRefreshLayout.finishLoadMore(500, false, false);
        }
    }
}
