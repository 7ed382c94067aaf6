/*
 * Rebuilds the topic tags of the publish editor whenever topic checks change. Each checked topic
 * becomes a "#name" tag. The text typed outside the tags is read before the tags are set and then
 * appended back.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.adapter.TopicCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublishTopicListener implements TopicCheckAdapter.ITopicCheckListener {

    public final PublishDynamicActivity activity;
    public PublishTopicListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckChanged() {
        List<Topic> topics = activity.topicAdapter.getCheckedTopics();
        List<String> list = new ArrayList<>();
        for (Topic topic : topics) {
            list.add("#" + topic.getTopic_name());
        }

        // The non-tag text is captured before setTags and appended afterwards, so it follows the
        // new tags.
        String oldText = activity.mContentEt.getTextExceptTags();
        activity.mContentEt.setTags(list.toArray(new String[list.size()]));
        activity.mContentEt.append(oldText);
    }
}
