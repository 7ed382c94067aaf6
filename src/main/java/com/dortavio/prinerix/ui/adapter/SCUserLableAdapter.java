/*
 * Lists text labels as tag chips, one item_user_lable view per string. The circular icon border
 * and the text are drawn white while lightTheme is true and black otherwise. The theme is read at
 * bind time, so setLightTheme only affects rows bound after the call unless the caller rebinds
 * them.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.ui.view.CircleImageView;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class SCUserLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> labels;
    /**
     * Defaults to true, which gives a white border and white text.
     */
    public boolean lightTheme = true;

    public SCUserLableAdapter(Context c) {
        labels = new ArrayList<>();
        this.context = c;
    }

    public void setLightTheme(boolean lightTheme) {
        this.lightTheme = lightTheme;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_lable, parent,false);
        RecyclerView.ViewHolder viewHolder = new RadioViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RadioViewHolder viewHolder = (RadioViewHolder) holder;
        final String data = labels.get(position);
        if (data == null){
            return;
        }

        // Each branch sets both colours, so a recycled row never keeps the other theme's colours.
        if (lightTheme) {
            ((CircleImageView)viewHolder.tagIcon).setBorderColor(context.getResources().getColor(R.color.colorWhite));
            viewHolder.tagText.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            ((CircleImageView)viewHolder.tagIcon).setBorderColor(context.getResources().getColor(R.color.colorBlack));
            viewHolder.tagText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        viewHolder.tagText.setText(data);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Copies the elements into the adapter's own list, and null keeps the current labels. The
     * caller must notify the adapter for the rows to redraw.
     */
    public void setData(List<String> list) {
        if (null == list) return;
        labels.clear();
        labels.addAll(list);
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView tagIcon;
        public TextView tagText;

        public RadioViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            tagIcon = itemView.findViewById(R.id.iv_tag);
            tagText = itemView.findViewById(R.id.tv_text);
        }
    }
}
