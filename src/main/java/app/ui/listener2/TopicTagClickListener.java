package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.activity.TopicActivity;
import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.ui.adapter.TopicTagAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Topic chip: the "all topics" entry (code -1) opens the topic list, as DynamicFragment's
 * all-topics link does (sign-in needed); any other chip opens that topic.
 */
public class TopicTagClickListener implements View.OnClickListener {
    public final TopicTagAdapter adapter;
    public final Topic topic;
    public final int position;

    public TopicTagClickListener(TopicTagAdapter adapter, Topic topic, int position) {
        this.adapter = adapter;
        this.topic = topic;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (topic.getTopic_code() == -1) {
            if (!BTAccount.getInstance().isLoggedIn()) {
                BTAccount.getInstance().openLogin(adapter.getContext(), "");
                return;
            }
            adapter.getContext().startActivity(new Intent(adapter.getContext(), TopicActivity.class));
        } else {
            Intent intent = new Intent(adapter.getContext(), TopicDetailActivity.class);
            intent.putExtra("topic", topic);
            adapter.getContext().startActivity(intent);
        }
    }
}
