/*
 * Shows a list of image URLs as center-cropped tiles with 5dp rounded corners, each wired to a
 * preview listener that carries its position. urls drives the item count, while mediaList and
 * thumbs are index-parallel metadata used only for the placeholder colour. When both have an entry
 * at a position, mediaList wins. setThumbs and setMediaList rebuild urls from their items, while
 * setData replaces urls alone.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.DynamicThumb;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.ImagePreviewClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageDisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of the item count and the loaded paths; positions line up with mediaList or thumbs
     * only when the matching setter filled them.
     */
    public List<String> urls = new ArrayList<>();
    public List<MediaData> mediaList = new ArrayList<>();
    public List<DynamicThumb> thumbs = new ArrayList<>();

    public Context context;

    public ImageDisplayAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessors for code that holds only the adapter reference.
     */
    public static List<String> urlsOf(ImageDisplayAdapter adapter) {
        return adapter.urls;
    }

    public static Context contextOf(ImageDisplayAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_image_display, parent, false);

        return new UserViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        UserViewHolder holder = (UserViewHolder) holder0;

        // 获得数据
        String path = urls.get(position);

        // An empty path skips both the load and the click listener, and a recycled cell is cleared
        // of its previous image and listener.
        if (TextUtils.isEmpty(path)) {
            // Clearing through Glide cancels any request still bound to the recycled view before
            // it is reused.
            Glide.with(context).clear(holder.thumb);
            holder.thumb.setOnClickListener(null);
            return;
        }

        // Center-crop runs first, then 5dp corners with zero margin are cut from the cropped
        // bitmap.
        MultiTransformation m = new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(context, 5), 0));

        // A position past the end of a metadata list, or a null entry there, falls through to the
        // next source. The hue has "0x" swapped for "#" and an empty hue falls back to #E8E8E8.
        if(position < mediaList.size() && mediaList.get(position) != null){
            Glide.with(context)
                    .asBitmap()
                    .placeholder(new ColorDrawable(Color.parseColor(!TextUtils.isEmpty(mediaList.get(position).getPhoto_hue()) ? mediaList.get(position).getPhoto_hue().replace("0x", "#") : "#E8E8E8")))
                    .error(R.drawable.bg_error2)
                    .load(new MyGlideUrl(path))
                    .apply(RequestOptions.bitmapTransform(m))
                    .into(holder.thumb);
        }else if(position < thumbs.size() && thumbs.get(position) != null){
            Glide.with(context)
                    .asBitmap()
                    .placeholder(new ColorDrawable(Color.parseColor(!TextUtils.isEmpty(thumbs.get(position).getPhoto_hue()) ? thumbs.get(position).getPhoto_hue().replace("0x", "#") : "#E8E8E8")))
                    .error(R.drawable.bg_error2)
                    .load(new MyGlideUrl(path))
                    .apply(RequestOptions.bitmapTransform(m))
                    .into(holder.thumb);
        }else{
            // Without any metadata the generic error drawable doubles as the loading placeholder.
            Glide.with(context).asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .error(R.drawable.bg_error2)
                    .load(new MyGlideUrl(path))
                    .apply(RequestOptions.bitmapTransform(m))
                    .into(holder.thumb);
        }

        holder.thumb.setOnClickListener(new ImagePreviewClickListener(this, position));
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces urls only; mediaList and thumbs keep their earlier entries, which stay paired by
     * index with the new URLs. A null list is ignored, and nothing is notified.
     */
    public void setData(List<String> data) {
        if(data == null){
            return;
        }

        urls.clear();
        urls.addAll(data);
    }

    /**
     * Rebuilds urls from each thumb's getImg and then copies the thumbs. mediaList is left
     * untouched and is still checked first when binding.
     */
    public void setThumbs(List<DynamicThumb> thumbs) {
        if(thumbs == null){
            return;
        }

        urls.clear();
        for(DynamicThumb t : thumbs){
            urls.add(t.getImg());
        }

        this.thumbs.clear();
        this.thumbs.addAll(thumbs);
    }

    /**
     * Same rebuild using getImage_url; thumbs is left as it was.
     */
    public void setMediaList(List<MediaData> mediaDataList) {
        if(mediaDataList == null){
            return;
        }

        urls.clear();
        for(MediaData t : mediaDataList){
            urls.add(t.getImage_url());
        }

        mediaList.clear();
        mediaList.addAll(mediaDataList);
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
}
