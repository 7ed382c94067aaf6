/*
 * Shows shop props in a RecyclerView from the props list that setData refills. Each bind loads the
 * prop image with Glide through MyGlideUrl and fills name, description and price. It then attaches
 * a PropClickListener holding that prop. The listener classes reach the IPropListener through
 * getListener.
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
import com.dortavio.prinerix.trans.data.Prop;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

import app.ui.listener2.PropClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Props in the shop: image, name, description and price; a tap hands the prop to the listener.
 */
public class PropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Implemented by the screen; this adapter only stores it for getListener.
     */
    public interface IPropListener {
        void onPropSelected(Prop prop);
    }

    public Context context;
    public IPropListener listener;
    public List<Prop> props = new ArrayList<>();

    public PropAdapter(Context context, IPropListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Accessor used by the listener classes
    public static IPropListener getListener(PropAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop, parent, false);
        return new PropViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PropViewHolder viewHolder = (PropViewHolder) holder;
        Prop prop = props.get(position);
        // On a null entry the recycled row keeps the previous prop's image, text and click
        // listener.
        if (prop == null) return;
        // bg_error is shown while the image loads.
        Glide.with(context).asBitmap().placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(prop.getImg())).into(viewHolder.thumb);
        viewHolder.nameText.setText(prop.getProp_name());
        viewHolder.descText.setText(prop.getDesc());
        // No currency sign here, unlike the product adapters, e.g. 10.0 shows as 10.
        viewHolder.priceText.setText(WithdrawTagAdapter.formatAmount(prop.getPrice()));
        // Built per bind with this prop, so a refilled list needs a rebind before taps reach the
        // new items.
        viewHolder.rootView.setOnClickListener(new PropClickListener(this, prop));
    }

    @Override
    public int getItemCount() {
        return props.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<Prop> list) {
        if (list == null) return;
        // Copied first, so passing this adapter's own list does not clear the input before it is
        // re-added.
        List<Prop> copy = new ArrayList<>(list);
        props.clear();
        props.addAll(copy);
    }

    public static class PropViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView thumb;
        public TextView nameText;
        public TextView descText;
        public TextView priceText;

        public PropViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // The prop image goes into the view with id iv_icon.
            thumb = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            priceText = itemView.findViewById(R.id.tv_price);
        }
    }
}
