/*
 * Shows topics as item_topic cards, each with a centre-cropped, rounded cover image and a
 * #-prefixed topic name that is visible only when the topic's need_fill flag is set. Covers load
 * through Glide, with an error drawable shown when loading fails. A row tap goes to
 * TopicDetailClickListener with the adapter and the row position. The static getContext and
 * getTopics accessors let that listener reach the context and the list the position indexes.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.TopicDetailClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Topic> topics;

    public TopicAdapter(Context c) {
        topics = new ArrayList<>();
        this.context = c;
    }

    // Accessors used by the click listener classes
    public static Context getContext(TopicAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the adapter's own list, not a copy, so the caller sees whatever setData last loaded.
     */
    public static List<Topic> getTopics(TopicAdapter adapter) {
        return adapter.topics;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent,false);
        RecyclerView.ViewHolder viewHolder = new RadioViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RadioViewHolder viewHolder = (RadioViewHolder) holder;
        final Topic data = topics.get(position);
        if (data == null){
            return;
        }

        // Centre-crop runs first, so the 14dp corner radius, with margin 0, is applied to the
        // already cropped image.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dp2px(context,14),0));

        // topics.get(position) is the same object as data. The error drawable replaces the cover
        // when the URL fails to load.
        Glide.with(context).asBitmap().error(R.drawable.bg_error_horizontal)
                .load(new MyGlideUrl(topics.get(position).getTopic_image()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(viewHolder.coverImage);
        viewHolder.topicText.setText("#" + data.getTopic_name());
        // GONE rather than INVISIBLE, so a hidden label takes no space. It is set on every bind
        // because holders are recycled.
        viewHolder.topicText.setVisibility(data.isNeed_fill()?View.VISIBLE:View.GONE);

        // Only the position is passed, not the Topic, so any lookup of the Topic goes back through
        // the adapter's list via getTopics.
        viewHolder.rootView.setOnClickListener(new TopicDetailClickListener(this, position));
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
    public long getItemId(int i) {
        return i;
    }

    /**
     * Copies the elements into the adapter's own list, and null keeps the current topics. The
     * caller must notify the adapter for the rows to redraw.
     */
    public void setData(List<Topic> list) {
        if (null == list) return;
        topics.clear();
        topics.addAll(list);
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TextView topicText;

        public RadioViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            coverImage = itemView.findViewById(R.id.iv_tag);
            topicText = itemView.findViewById(R.id.tv_text);
        }
    }
}
