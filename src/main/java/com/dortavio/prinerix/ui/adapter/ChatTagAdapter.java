/*
 * Shows AllLables.Lable names as tags in a RecyclerView, with every row drawn in one text color.
 * setData copies the labels in, and setTextColor sets the color applied to each row at bind time.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.AllLables;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class ChatTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AllLables.Lable> labels = new ArrayList<>();
    public Context context;
    /**
     * A resolved color value rather than a resource id, since it is passed straight to
     * TextView.setTextColor.
     */
    public int textColor;
    
    public ChatTagAdapter(Context context){
        this.context = context;
    }
    /**
     * Takes effect for rows bound afterwards. Rows already on screen keep their color until they
     * are rebound.
     */
    public void setTextColor(int color){
        textColor = color;
    }
    @Override
    public int getItemViewType(int position) {
        int realItem = 1;
        return realItem;
    }
    @Override
    public int getItemCount() {
        int realItem = 0;
        realItem = labels.size();
        return realItem;
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift when the labels are replaced.
        return position;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_tag, parent, false);
        return new RadioViewHolder(v, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RadioViewHolder realHolder = (RadioViewHolder) holder;
        AllLables.Lable item = labels.get(position);
        // A null label returns before the color and text are set.
        if (item == null)
            return;
        realHolder.textView.setTextColor(textColor);
        realHolder.textView.setText(item.getName());
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView textView;
        public ImageView iconView;

        public RadioViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
    
    public void setData(List<AllLables.Lable> items) {
        if(items == null)
            return;
        
        labels.clear();
        // Null input keeps the current labels, and no notify call is made here.
        labels.addAll(items);
    }
}
