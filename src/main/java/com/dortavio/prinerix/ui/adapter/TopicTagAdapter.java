/*
 * Shows topics as center-cropped image tiles with rounded corners and a text tag. A topic with
 * code -1 becomes a tile with a fixed label and a local drawable. Every other topic loads its
 * small image through Glide, falls back to an error drawable if that fails, and shows "#name" only
 * when its need_fill flag is set. Row clicks go to a TopicTagClickListener built on each bind from
 * the adapter, the topic and its position, and setData replaces the whole list.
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

import app.ui.listener2.TopicTagClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TopicTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Topic> topics = new ArrayList<>();

    public TopicTagAdapter(Context context) {
        this.context = context;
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
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RadioViewHolder viewHolder = (RadioViewHolder) holder;
        final Topic topic = topics.get(position);
        // A null entry returns before anything is set, so the recycled holder keeps the image,
        // text and click listener of whatever row it showed before.
        if (topic == null) {
            return;
        }

        // CenterCrop runs before the corner rounding, so corners are cut from the cropped bitmap.
        // In the reverse order, cropping could trim the rounded edges away. The radius comes from
        // UtilSystem.dp2px(context, 8).
        MultiTransformation multi = new MultiTransformation(
                new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dp2px(context, 8), 0)
        );
        // Code -1 selects the fixed tile: its label is always visible and its image is a drawable
        // resource rather than a remote URL.
        if (topic.getTopic_code() == -1) {
            viewHolder.tagText.setText(" 全部话题 >");
            viewHolder.tagText.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(R.drawable.border_solid_blue_dark)
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(viewHolder.coverImage);
        } else {
            viewHolder.tagText.setText("#" + topic.getTopic_name());
            // Visibility is set in both branches, so a holder recycled from the fixed tile does
            // not keep that tile's visible label.
            viewHolder.tagText.setVisibility(topic.isNeed_fill() ? View.VISIBLE : View.GONE);
            // The image URL is read from the list again at the same position, which gives the same
            // topic object checked above.
            Glide.with(context)
                    .asBitmap()
                    .error(R.drawable.bg_error_horizontal)
                    .load(new MyGlideUrl(this.topics.get(position).getImage_small()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(viewHolder.coverImage);
        }

        // The listener receives the topic object as well as its position.
        viewHolder.rootView.setOnClickListener(new TopicTagClickListener(this, topic, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_tag, parent, false);
        return new RadioViewHolder(itemView, viewType);
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView coverImage;
        public TextView tagText;

        public RadioViewHolder(View rootView, int position) {
            super(rootView);
            this.rootView = rootView;
            coverImage = rootView.findViewById(R.id.iv_tag);
            tagText = rootView.findViewById(R.id.tv_text);
        }
    }

    /**
     * Null input is ignored and the current entries stay. Otherwise the list is replaced by a
     * copy, and the RecyclerView is not notified here.
     */
    public void setData(List<Topic> topics) {
        if (topics == null) {
            return;
        }
        this.topics.clear();
        this.topics.addAll(topics);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the next bind shows.
     */
    public List<Topic> getTopics() {
        return topics;
    }
}
