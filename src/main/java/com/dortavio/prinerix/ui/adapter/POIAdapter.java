/*
 * Shows POI search results in a RecyclerView, one row per PoiItem with its title and snippet.
 * setData puts the caller's list in place, and getItemCount and onBindViewHolder read it by
 * position. Each bound row gets a POIClickListener built from this adapter and that row's
 * position. The listener classes reach the callback and the list through the static accessors
 * getListener and getItems. After setData, or after the bound list changes, the caller must notify
 * the adapter before rows reflect it.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.tlink.prinerix.R;

import app.ui.listener2.POIClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Places found by the POI search: name and address; a tap hands the place to the listener.
 */
public class POIAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Implemented by the screen that owns the list; this adapter never calls it itself and only
     * keeps it for getListener.
     */
    public interface OnPOIClickedListener {
        void onPoiClicked(PoiItem poiItem);
    }

    public Context context;
    public OnPOIClickedListener listener;
    public List<PoiItem> items = new ArrayList<>();

    public POIAdapter(Context context, OnPOIClickedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    // Accessors used by the listener classes
    public static OnPOIClickedListener getListener(POIAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the live list, not a copy, so a position captured at bind time is looked up in
     * whatever list is bound when the tap happens.
     */
    public static List<PoiItem> getItems(POIAdapter adapter) {
        return adapter.items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi, parent, false);
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PoiViewHolder viewHolder = (PoiViewHolder) holder;
        PoiItem item = items.get(position);
        // On a null entry the recycled holder keeps the text and click listener of the row it
        // showed before.
        if (item == null) return;
        viewHolder.nameText.setText(item.getTitle());
        viewHolder.addressText.setText(item.getSnippet());
        // The position is fixed when the row is bound, so the adapter must be notified after list
        // changes for a tap to reach the right item.
        viewHolder.rootView.setOnClickListener(new POIClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids are just positions, so they change whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Binds the given list itself, so later changes to it show after a notify. Null is ignored.
     */
    public void setData(List<PoiItem> list) {
        if (list == null) return;
        items = list;
    }

    public static class PoiViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText;
        public TextView addressText;

        public PoiViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.tv_name);
            addressText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
