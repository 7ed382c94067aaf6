/*
 * Fills the topic list on the publish screen when topics arrive. Nothing happens if the activity
 * is already destroyed, the reply is not a success, or the list is null or empty. A previously
 * chosen topic is checked in the new list and shown as the only tag in the content editor. Then
 * the adapter gets the list and redraws.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * PublishDynamicActivity 中的话题获取回调
 */
public class PublishTopicsResponse implements IResponse<List<Topic>> {
    public final PublishDynamicActivity activity;

    public PublishTopicsResponse(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String errno, String message, List<Topic> topics) {
        if (this.activity.isActivityDestroyed()) {
            return;
        }

        if (TextUtils.equals(errno, "OK") && TextUtils.equals(message, "Success")) {
            if (topics != null && topics.size() > 0) {
                // The list is copied into a fresh ArrayList, so the adapter gets a list separate
                // from the reply's. The Topic objects are shared, so setCheck changes them in
                // place.
                List<Topic> data = new ArrayList<>();
                data.addAll(topics);

                // 已有选中的话题时，勾选对应项并显示为标签
                if (PublishDynamicActivity.getTopic(this.activity) != null) {
                    for (Topic t : data) {
                        if (t.getTopic_code() == PublishDynamicActivity.getTopic(this.activity).getTopic_code()) {
                            t.setCheck(true);
                        }
                    }
                    this.activity.mContentEt.setTags(new String[]{PublishDynamicActivity.getTopic(this.activity).getTopic_name()});
                }

                this.activity.topicAdapter.setTopics(data, 3);
                this.activity.topicAdapter.notifyDataSetChanged();
            }
        }
    }
}
