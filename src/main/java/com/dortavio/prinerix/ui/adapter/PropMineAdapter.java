/*
 * Shows the user's owned props in a RecyclerView, one row per PropMine held in items.
 * onCreateViewHolder inflates item_prop_mine into a UserViewHolder. onBindViewHolder fills it with
 * a rounded thumbnail loaded through Glide, the prop name, either a remaining-time line or the
 * description, and either a use button or a count tag. Row taps and button taps go to separate
 * click listener objects built with this adapter and the bound item. setData refills the list in
 * place, and the IPropMineListener passed at construction is reachable through listenerOf.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.PropMine;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.PropMineItemClickListener;
import app.ui.listener2.PropMineUseClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PropMineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public Context context;
    public IPropMineListener listener;
    /**
     * Backing list for every row. setData refills it in place rather than reassigning it.
     */
    public List<PropMine> items = new ArrayList<>();

    public PropMineAdapter(Context context, IPropMineListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor for the callback stored in the given adapter; it returns whatever was passed
     * to the constructor, null included.
     */
    public static IPropMineListener listenerOf(PropMineAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        UserViewHolder viewHolder = (UserViewHolder) holder;
        PropMine item = items.get(pos);
        // A null entry binds nothing and leaves the holder's views as they were.
        if (item==null){
            return;
        }

        // Center-crops first, then rounds the corners with a 5dp radius converted to pixels for
        // this context and a margin of 0. The rounding therefore applies to the already cropped
        // bitmap.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(UtilSystem.dp2px(context, 5), 0));
        // The bg_error drawable stands in while loading, and the image URL is wrapped in
        // MyGlideUrl before it is handed to Glide.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(item.getProp().getImg()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(viewHolder.thumb);
        viewHolder.nameText.setText(item.getProp().getProp_name());
        // A positive remaining time replaces the description with the formatted duration followed
        // by a fixed suffix saying it expires after that. Zero or a negative value falls back to
        // the prop description.
        if (item.getRemain_time()>0){
            viewHolder.descText.setText(NumberUtil.formatDurationCoarse(item.getRemain_time()) + "后过期");
        }else{
            viewHolder.descText.setText(item.getProp().getDesc());
        }

        // The use button and the count tag never show together: a positive task id shows the
        // button and hides the tag, and any other id does the reverse.
        if (item.getTaskv_id()>0){
            viewHolder.useButton.setVisibility(View.VISIBLE);
            viewHolder.thumbTag.setVisibility(View.GONE);
        }else{
            viewHolder.useButton.setVisibility(View.GONE);
            viewHolder.thumbTag.setVisibility(View.VISIBLE);
        }
        // The count text is set in both cases, with a leading space, so a number of 3 gives " x3".
        viewHolder.thumbTag.setText(" x" + item.getNumber());
        // Both listeners are rebuilt on every bind, so each carries the item now in this holder
        // rather than one from an earlier position.
        viewHolder.rootView.setOnClickListener(new PropMineItemClickListener(this,item));
        viewHolder.useButton.setOnClickListener(new PropMineUseClickListener(this,item));
  }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_mine,
                parent, false);
        return new UserViewHolder(view,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the items
        // themselves.
        return position;
    }

    /**
     * Replaces the contents of items with the given entries, while a null argument keeps the
     * current list. No refresh is triggered, so the caller must notify the adapter afterwards.
     */
    public void setData(List<PropMine> datas) {
        if (datas == null) {
            return;
        }

        items.clear();
        items.addAll(datas);
    }

    /**
     * Caches the row views found by id in item_prop_mine, so binding does not search the layout
     * again.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView thumbTag;
        public TextView nameText;
        public TextView descText;
        public TextView useButton;
        public TextView priceText;
        public View rootView;

        public UserViewHolder(View layoutView,int viewType) {
            super(layoutView);
            rootView = layoutView;
            thumb = rootView.findViewById(R.id.iv_thumb);
            thumbTag = rootView.findViewById(R.id.tv_thumb_tag);
            useButton = rootView.findViewById(R.id.tv_use);
            nameText = rootView.findViewById(R.id.tv_name);
            descText = rootView.findViewById(R.id.tv_desc);
            priceText = rootView.findViewById(R.id.tv_price);
        }
    }

    /**
     * Callbacks for a row tap and a use-button tap, each receiving the bound PropMine.
     */
    public interface IPropMineListener{
        void onItemClick(PropMine item);
        void onUseClick(PropMine item);
    }
}
