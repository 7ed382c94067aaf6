/*
 * Grid of picked image paths followed by a trailing add tile, capped at nine cells in total.
 * onBindViewHolder treats the position equal to the path count as the add tile and every lower
 * position as a picked image. Every cell gets a remove listener and an add listener, both carrying
 * its position. The IImageSelectListener passed in is exposed through listenerOf for code outside
 * the class.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.ImageAddClickListener;
import app.ui.listener2.ImageRemoveClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> paths = new ArrayList<>();

    public Context context;
    public IImageSelectListener listener;

    public ImageSelectAdapter(Context context, IImageSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static List<String> pathsOf(ImageSelectAdapter adapter) {
        return adapter.paths;
    }

    public static IImageSelectListener listenerOf(ImageSelectAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_image_select, parent, false);

        return new UserViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        UserViewHolder holder = (UserViewHolder) holder0;

        // 获得数据
        String myPath = "";
        // A position past the list keeps the empty path; only the trailing add tile reaches this
        // case.
        if(paths.size() > position){
            myPath = paths.get(position);
        }
        String path = myPath;

        MultiTransformation m = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(context, 5), 0));
        // The add tile sits at the position equal to the path count and normally shows ic_add2
        // with the delete button hidden.
        if(position == paths.size()){
            if(paths.size() == 9){
                holder.deleteButton.setVisibility(View.VISIBLE);

                Glide.with(context).asBitmap()
                        .placeholder(R.color.colorLight)
                        .load(path)
                        .apply(RequestOptions.bitmapTransform(m))
                        .into(holder.thumb);
            }else {
                holder.deleteButton.setVisibility(View.GONE);

                Glide.with(context).asBitmap()
                        .placeholder(R.color.colorLight)
                        .load(R.drawable.ic_add2)
                        .into(holder.thumb);
            }
        }else {
            // A picked image loads its path with crop and 5dp corners, and its delete button is
            // shown.
            holder.deleteButton.setVisibility(View.VISIBLE);

            Glide.with(context).asBitmap()
                    .placeholder(R.color.colorLight)
                    .load(path)
                    .apply(RequestOptions.bitmapTransform(m))
                    .into(holder.thumb);
        }

        // Both listeners go on every cell, the add tile included, and are rebuilt each bind so
        // they carry the current position.
        holder.deleteButton.setOnClickListener(new ImageRemoveClickListener(this,position));

        holder.thumb.setOnClickListener(new ImageAddClickListener(this,position));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for the add tile, capped at 9. Three paths give 4 cells (0–2
        // images, 3 add). Eight paths give 9 with the add tile at 8. Nine or more give 9 cells,
        // all images and no add tile.
        return Math.min(paths.size() + 1, 9);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null list is ignored; otherwise paths are copied in. Nothing is notified here.
     */
    public void setData(List<String> data) {
        if(data == null){
            return;
        }

        paths.clear();
        paths.addAll(data);
    }

    public int getPathCount(){
        return paths.size();
    }

    /**
     * Returns the adapter's live list, so changes made by the caller alter what the next bind
     * shows.
     */
    public List<String> getPaths() {
        return paths;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView thumb;
        public ImageView deleteButton;

        public UserViewHolder(View rootView, int type) {
            super(rootView);
            this.rootView = rootView;

            thumb = rootView.findViewById(R.id.iv_thumb);
            deleteButton = rootView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * The owner supplies this callback at construction, and listenerOf exposes it.
     */
    public interface IImageSelectListener {
        void onImageClick();
    }
}
