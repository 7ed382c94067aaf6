/*
 * Shows a list of topics as checkboxes, each labeled with a "#" before the topic name and checked
 * according to the topic's check flag. Clicks are handled by a TopicCheckClickListener built on
 * each bind from the adapter, the row position and the holder, which is why the adapter exposes
 * its list, selection cap, context and callback through getters. setTopics replaces the list and
 * the cap together, and getCheckedTopics and getCheckedCount rescan the whole list each time they
 * are called.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Topic;
import com.tlink.prinerix.R;

import app.ui.listener2.TopicCheckClickListener;

import java.util.ArrayList;
import java.util.List;

public class TopicCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Topic> topics = new ArrayList<>();
    /**
     * Selection cap, which stays 1 until a non-null setTopics call replaces it; this class only
     * stores it and hands it out.
     */
    private int maxSelectCount = 1;
    private ITopicCheckListener listener;

    public TopicCheckAdapter(Context context, ITopicCheckListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<Topic> getData() {
        return topics;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public Context getContext() {
        return context;
    }

    public ITopicCheckListener getListener() {
        return listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a topic's id changes whenever entries before it are added or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a RadioViewHolder.
        RadioViewHolder viewHolder = (RadioViewHolder) holder;
        viewHolder.checkBox.setText("#" + topics.get(position).getTopic_name());
        // Both states are set explicitly because a recycled holder still shows the check state of
        // the row it showed before.
        if (topics.get(position).isCheck()) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        // A new listener is built on every bind, so it always carries the row's current position
        // and holder.
        viewHolder.checkBox.setOnClickListener(new TopicCheckClickListener(this, position, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_check, parent, false);
        return new RadioViewHolder(itemView, viewType);
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CheckBox checkBox;

        public RadioViewHolder(View rootView, int position) {
            super(rootView);
            this.rootView = rootView;
            checkBox = rootView.findViewById(R.id.radio);
        }
    }

    public void setTopics(List<Topic> topics, int max) {
        if (topics == null) {
            return;
        }
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach it; the RecyclerView is not notified here, so callers refresh it afterwards.
        this.topics.clear();
        this.topics.addAll(topics);
        this.maxSelectCount = max;
    }

    /**
     * Builds a new list in adapter order on every call, and returns it empty when nothing is
     * checked.
     */
    public List<Topic> getCheckedTopics() {
        List<Topic> topics = new ArrayList<>();
        for (Topic topic : this.topics) {
            if (topic.isCheck()) {
                topics.add(topic);
            }
        }
        return topics;
    }

    /**
     * One pass over the list; for check flags true, false, true the result is 2.
     */
    public int getCheckedCount(){
        int count =0;
        for (Topic topic : this.topics) {
            if (topic.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Held by the adapter and handed out through getListener; nothing in this class calls it.
     */
    public interface ITopicCheckListener {
        void onCheckChanged();
    }
}
