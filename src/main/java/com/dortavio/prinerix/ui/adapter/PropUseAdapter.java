/*
 * Lists props on a choose-to-use screen, one row per PropMine in items, each with a rounded Glide
 * thumbnail, name, description and count tag. onBindViewHolder labels the row's action as use or
 * buy depending on whether the user holds any of the prop. A tap anywhere on the row goes to a
 * PropUseClickListener created with this adapter and the item. setData refills the list in place,
 * and the IPropUseListener given at construction is exposed through listenerOf.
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
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.PropUseClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PropUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    public Context context;
    public IPropUseListener listener;
    public List<PropMine> items = new ArrayList<>();

    public PropUseAdapter(Context context, IPropUseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor for the callback held by the given adapter, null if none was supplied.
     */
    public static IPropUseListener listenerOf(PropUseAdapter adapter) {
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
        // A null entry binds nothing and leaves the holder's views unchanged.
        if (item==null){
            return;
        }

        // Center crop first, then 5dp rounded corners with no margin, applied in that order to the
        // loaded bitmap.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(UtilSystem.dp2px(context, 5), 0));
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(item.getProp().getImg()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(viewHolder.thumb);
        viewHolder.nameText.setText(item.getProp().getProp_name());
        viewHolder.descText.setText(item.getProp().getDesc());

        // A count above zero shows the tag and labels the action with str_use, while zero or less
        // hides the tag and switches the label to str_buy. For example, 0 gives a hidden tag and
        // the buy label, and 2 gives " x2" with the use label.
        viewHolder.thumbTag.setVisibility(item.getNumber()>0? View.VISIBLE: View.GONE);
        viewHolder.thumbTag.setText(" x" + item.getNumber());
        viewHolder.actionText.setText(item.getNumber()>0?context.getString(R.string.str_use):context.getString(R.string.str_buy));
        // Only the row root gets a click listener, rebuilt on each bind with the current item.
        viewHolder.rootView.setOnClickListener(new PropUseClickListener(this,item));
  }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_use,
                parent, false);
        return new UserViewHolder(view,viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Refills items in place from the argument, and null keeps the old list. The adapter is not
     * notified here, so the caller must refresh it.
     */
    public void setData(List<PropMine> datas) {
        if (datas == null) {
            return;
        }

        items.clear();
        items.addAll(datas);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView thumbTag;
        public TextView nameText;
        public TextView descText;
        public TextView actionText;
        public View rootView;

        public UserViewHolder(View layoutView,int viewType) {
            super(layoutView);
            rootView = layoutView;
            thumb = rootView.findViewById(R.id.iv_thumb);
            thumbTag = rootView.findViewById(R.id.tv_thumb_tag);
            actionText = rootView.findViewById(R.id.tv_action);
            nameText = rootView.findViewById(R.id.tv_name);
            descText = rootView.findViewById(R.id.tv_desc);
        }
    }

    /**
     * Single callback for a row tap, receiving the bound PropMine.
     */
    public interface IPropUseListener{
        void onUseClick(PropMine item);
    }
}
