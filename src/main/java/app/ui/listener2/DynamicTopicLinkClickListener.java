package app.ui.listener2;

import android.content.Intent;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.ui.adapter.DynamicAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the topic detail page when a self-type link in the expandable text is tapped.
 */
public class DynamicTopicLinkClickListener implements ExpandableTextView.OnLinkClickListener {
    public final DynamicAdapter adapter;

    public DynamicTopicLinkClickListener(DynamicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLinkClickListener(LinkType linkType, String linkText, String selfData) {
        // Links of any other type are ignored.
        if (linkType.equals(LinkType.SELF)) {
            // A JSONException from malformed selfData is swallowed, so the tap then does nothing.
            try {
                // Self links carry the topic as JSON
                JSONObject object = new JSONObject(selfData);
                Topic topic = new Topic();
                topic.fromJson(object);

                Intent intent = new Intent(DynamicAdapter.accessContext(adapter), TopicDetailActivity.class);
                // The topic goes in as an intent extra, so it must be Serializable or Parcelable.
                intent.putExtra("topic", topic);
                DynamicAdapter.accessContext(adapter).startActivity(intent);
            } catch (JSONException ignored) {

            }
        }
    }
}
