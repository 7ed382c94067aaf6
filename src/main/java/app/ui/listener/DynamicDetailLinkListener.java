/*
 * Handles link taps in the expandable text on the dynamic detail screen. Only self-defined links
 * are acted on: their content is parsed as JSON into a Topic, which is passed as the "topic" extra
 * when opening the topic detail screen.
 */
package app.ui.listener;

import android.content.Intent;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DynamicDetailLinkListener implements ExpandableTextView.OnLinkClickListener {
    private final DynamicDetailActivity activity;

    public DynamicDetailLinkListener(final DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLinkClickListener(LinkType type, String message, String selfContent) {
        if (type.equals(LinkType.SELF)) {//处理自定义的点击事件
            // Content that is not valid JSON ends in the empty catch, so the tap does nothing;
            // other link types are ignored as well.
            try {
                JSONObject object = new JSONObject(selfContent);
                Topic topic = new Topic();
                topic.fromJson(object);

                Intent intent = new Intent(this.activity, TopicDetailActivity.class);
                intent.putExtra("topic", topic);
                this.activity.startActivity(intent);
            } catch (JSONException ignored) { }
        }
    }
}
