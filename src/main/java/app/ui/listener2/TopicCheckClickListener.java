package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.adapter.TopicCheckAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.tlink.prinerix.R;

/**
 * Topic checkbox when publishing: toggles the topic, at most getMaxSelectCount of them.
 */
public class TopicCheckClickListener implements View.OnClickListener {
    public final TopicCheckAdapter adapter;
    public final int position;
    public final TopicCheckAdapter.RadioViewHolder holder;

    public TopicCheckClickListener(TopicCheckAdapter adapter, int position, TopicCheckAdapter.RadioViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Topic topic = adapter.getData().get(position);
        if (!topic.isCheck() && adapter.getCheckedCount() >= adapter.getMaxSelectCount()) {
            // Over the limit: the box is unticked again.
            holder.checkBox.setChecked(false);
            XToast.showCaution(String.format(adapter.getContext().getString(R.string.str_max_select), Integer.toString(adapter.getMaxSelectCount())));
            return;
        }
        topic.setCheck(!topic.isCheck());
        holder.checkBox.setChecked(topic.isCheck());
        if (adapter.getListener() != null) {
            adapter.getListener().onCheckChanged();
        }
    }
}
