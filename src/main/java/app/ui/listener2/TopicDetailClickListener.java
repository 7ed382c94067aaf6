package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.dortavio.prinerix.ui.activity.TopicDetailActivity;
import com.dortavio.prinerix.ui.adapter.TopicAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Topic row: opens the topic's detail page.
 */
public class TopicDetailClickListener implements View.OnClickListener {
    public final TopicAdapter adapter;
    public final int position;

    public TopicDetailClickListener(TopicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        Intent intent = new Intent(TopicAdapter.getContext(adapter), TopicDetailActivity.class);
        intent.putExtra("topic", TopicAdapter.getTopics(adapter).get(position));
        TopicAdapter.getContext(adapter).startActivity(intent);
    }
}
