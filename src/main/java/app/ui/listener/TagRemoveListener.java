/*
 * Keeps the publish screen's topics in step with its tag field: removing a tag unchecks the topic
 * of the same name and gives the adapter the list again.
 */
package app.ui.listener;

import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.view.TagsEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TagRemoveListener implements TagsEditText.TagsEditListener {

    public final PublishDynamicActivity activity;

    public TagRemoveListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagRemoved(String removedText) {
        List<Topic> topicList = activity.topicAdapter.getData();
        List<Topic> newTopicList = new ArrayList<>();
        // The list is new but the Topic objects are shared, so unchecking changes them in place.
        newTopicList.addAll(topicList);

        for (Topic topic : newTopicList) {
            // All '#' characters are stripped before comparing, e.g. "#travel" matches a topic
            // named "travel".
            if (topic.getTopic_name().equals(removedText.replace("#", ""))) {
                topic.setCheck(false);
            }
        }
        activity.topicAdapter.setTopics(newTopicList, 3);
        activity.topicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTagsChanged(Collection<String> tags) {
    }

    @Override
    public void onEditDone() {

    }

}
