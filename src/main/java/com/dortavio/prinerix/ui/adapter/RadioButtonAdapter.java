/*
 * Presents labels as plain checkboxes from item_radio_button, with the checked state kept in each
 * AllLables.Lable's flag so it outlives view recycling. A RadioButtonCheckListener, built per bind
 * with this adapter, the position and the holder, receives the checkbox changes. The static
 * itemsOf, selectedOf and contextOf accessors return the adapter's fields. setDataAndSelected
 * loads the labels and an int, and the remaining getters read the flags back in list order.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.AllLables;
import com.tlink.prinerix.R;

import app.ui.listener2.RadioButtonCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Label list backed by AllLables.Lable. Binding sets the text, the check state and the change listener.
 */
public class RadioButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<AllLables.Lable> items = new ArrayList<>();
    /**
     * Starts at 1 until setDataAndSelected overwrites it, and is read through selectedOf.
     */
    public int selected = 1;

    public RadioButtonAdapter(Context context) {
        this.context = context;
    }

    public static List<AllLables.Lable> itemsOf(RadioButtonAdapter adapter) {
        return adapter.items;
    }

    public static int selectedOf(RadioButtonAdapter adapter) {
        return adapter.selected;
    }

    public static Context contextOf(RadioButtonAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        RadioViewHolder viewHolder = (RadioViewHolder) holder;
        viewHolder.checkBox.setText(items.get(pos).getName());
        // Clearing the listener first keeps setChecked from triggering a listener left on a
        // recycled holder for a different position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(items.get(pos).isCheck());
        // The listener is created per bind, so it carries this holder's current position.
        viewHolder.checkBox.setOnCheckedChangeListener(new RadioButtonCheckListener(this,pos,viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_button,
                parent, false);
        return new RadioViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever the list order does.
        return position;
    }


    /**
     * A null list changes nothing, selected included. Otherwise the list is refilled in place and
     * selected replaced, with no adapter notification.
     */
    public void setDataAndSelected(List<AllLables.Lable> datas,int selected) {
        if (datas == null) {
            return;
        }

        items.clear();
        items.addAll(datas);
        this.selected = selected;
    }

    /**
     * Hands out the live list itself, not a copy.
     */
    public List<AllLables.Lable> getData(){
        return items;
    }

    /**
     * Returns a new list in list order whose elements are shared with items, so changing a
     * returned label's flag changes the adapter's data.
     */
    public List<AllLables.Lable> getCheckedLables(){
        List<AllLables.Lable> checkeds = new ArrayList<>();
        for(AllLables.Lable lable:items){
            if(lable.isCheck()){
                checkeds.add(lable);
            }
        }
        return checkeds;
    }

    /**
     * Counts the labels with the flag set; for flags false, true, true, the result is 2.
     */
    public int getCheckedCount(){
        int count = 0;
        for(AllLables.Lable lable:items){
            if(lable.isCheck()){
                count++;
            }
        }
        return count;
    }

    /**
     * The checked labels, in list order.
     */
    public List<AllLables.Lable> getSelected(){
        List<AllLables.Lable> checked = new ArrayList<>();
        for(AllLables.Lable lable:items){
            if(lable.isCheck()){
                checked.add(lable);
            }
        }
        return checked;
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CheckBox checkBox;

        public RadioViewHolder(View layoutView,int viewType) {
            super(layoutView);
            rootView = layoutView;
            checkBox = rootView.findViewById(R.id.radio);
        }
    }
}
