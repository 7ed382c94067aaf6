package com.dortavio.prinerix.ui.alivideo.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 *  短视频列表的基础适配器: holds the videos and shows each item's cover; subclasses bind the rest.
 *
 * */
public abstract class BaseVideoListAdapter<VH extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<VH> {

    public Context context;
    public List<T> list = new ArrayList<>();

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    public List<T> getDataList() {
        return list;
    }

    /**
     * Replaces the whole list.
     */
    public void setData(List<? extends T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of videos at the end.
     */
    public void addMoreData(List<? extends T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The cover stays on top of the player until the first frame renders.
        ImageView cover = holder.getThumbIcon();
        cover.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position).getFirstFrame()).into(cover);
        if (holder.getPlayIcon() != null) {
            holder.getPlayIcon().setVisibility(View.GONE);
        }
    }

    /**
     * The views of one page that the list view drives: the container the player is put into, the
     * cover, the play icon and the like controls.
     */
    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract ViewGroup getRootView();

        public abstract ImageView getThumbIcon();

        public abstract ImageView getLikeIconView();

        public abstract TextView getLikeTextView();

        public abstract ImageView getPlayIcon();

        /**
         * The page's loading indicator; null when the page has none.
         */
        public View getLoadingView() {
            return null;
        }
    }
}
