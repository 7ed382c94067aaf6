/*
 * Shows a list of Appraise items as checkboxes, each labelled with the item's name and count.
 * setData sorts the incoming list with AppraiseCountComparator and keeps at most maxCount of the
 * items. The checked state lives on each Appraise object, so getCheckedItems and getCheckedCount
 * read the model rather than the views. The listener class receives the adapter and reaches its
 * context, data and defaultIndex through the static accessors.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Appraise;
import com.tlink.prinerix.R;

import app.ui.listener2.AppraiseCheckListener;
import app.ui.listener2.AppraiseCountComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppraiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Appraise> data = new ArrayList<>();
    public Context context;
    /**
     * Stored by setData and read only through getDefaultIndexFrom.
     */
    public int defaultIndex = 1;
    /**
     * Upper bound on the items setData keeps. Integer.MAX_VALUE also disables each checkbox at
     * bind time.
     */
    public int maxCount = 6;

    public List<Appraise> getData() {
        return data;
    }

    public AppraiseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        int realItem = 1;
        return realItem;
    }

    @Override
    public int getItemCount() {
        int realItem = 0;
        realItem = data.size();
        return realItem;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever the list is replaced.
        return position;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise, parent, false);
        return new RadioViewHolder(v, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RadioViewHolder realHolder = (RadioViewHolder) holder;

        // A name of "Funny" with a count of 3 shows "Funny 3".
        realHolder.checkBox.setText(data.get(position).getAppraise_name() + " " + Integer.toString(data.get(position).getCount()));
        // Clearing the old listener first stops setChecked from firing a listener that a recycled
        // holder carried for another position.
        realHolder.checkBox.setOnCheckedChangeListener(null);
        realHolder.checkBox.setChecked(data.get(position).isCheck());

        if(maxCount == Integer.MAX_VALUE)
            realHolder.checkBox.setEnabled(false);

        realHolder.checkBox.setOnCheckedChangeListener(new AppraiseCheckListener(this, position, realHolder));
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public CheckBox checkBox;

        public RadioViewHolder(View itemView, int viewType) {
            super(itemView);

            this.itemView = itemView;
            this.checkBox = itemView.findViewById(R.id.radio);
        }
    }
    
    public void setData(List<Appraise> items, int defaultIndex) {
        // A null list returns without touching data or defaultIndex.
        if(items == null)
            return;

        // Sorts the caller's list in place before truncation, so the caller sees the new order
        // too.
        Collections.sort(items, new AppraiseCountComparator(this));

        this.data.clear();
        // With maxCount 6 and 10 sorted items, only the first 6 are kept; with 4 items, all 4 are
        // kept. No notify call is made here, so the caller must refresh the RecyclerView.
        for(int i = 0; i < Math.min(maxCount, items.size()); i++)
            this.data.add(items.get(i));

        this.defaultIndex = defaultIndex;
    }

    public List<Appraise> getCheckedItems(){
        List<Appraise> checkedItems = new ArrayList<>();
        for(Appraise item : data)
            if(item.isCheck())
                checkedItems.add(item);
        return checkedItems;
    }

    public void setMaxCount(int maxCount)
    {
        this.maxCount = maxCount;
    }

    /**
     * Counts the flags stored on the kept items. For example, 6 items with 2 checked gives 2.
     */
    public int getCheckedCount()
    {
        int count = 0;
        for(Appraise item : data)
            if(item.isCheck())
                count++;
        return count;
    }

    // Accessors used by the listener classes.
    public static Context getContextFrom(AppraiseAdapter adapter) {
        return adapter.context;
    }

    public static List<Appraise> getDataFrom(AppraiseAdapter adapter) {
        return adapter.data;
    }

    public static int getDefaultIndexFrom(AppraiseAdapter adapter) {
        return adapter.defaultIndex;
    }
}
