/*
 * Renders labels as a checkbox list from item_radio, keeping the selection in each
 * AllLables.Lable's check flag rather than in the views. Each bind sets the name, the checked
 * state and a padding that depends on that state. It then installs a RadioAdapterCheckListener
 * holding this adapter, the position, the holder and the two padding values. setDataAndSelected
 * loads the labels together with an int stored in selected. getCheckedLables, getCheckedCount and
 * getSelected read the flags back in list order.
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
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.RadioAdapterCheckListener;

import java.util.ArrayList;
import java.util.List;

public class RadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<AllLables.Lable> items = new ArrayList<>();
    /**
     * Starts at 1 until setDataAndSelected stores a value, and is read back through selectedOf.
     */
    public int selected = 1;

    public RadioAdapter(Context context) {
        this.context = context;
    }

    public static List<AllLables.Lable> itemsOf(RadioAdapter adapter) {
        return adapter.items;
    }

    public static int selectedOf(RadioAdapter adapter) {
        return adapter.selected;
    }

    public static Context contextOf(RadioAdapter adapter) {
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

        // Padding in pixels: 3dp for the sides and bottom, and 0dp for the top of unchecked rows.
        // Both values also go to the check listener.
        int left = UtilSystem.dp2px(context,3);
        int top = UtilSystem.dp2px(context,0);
        // Detaching the old listener first stops the setChecked calls below from firing a listener
        // that a recycled holder still carries for another position.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // A checked label gets 3dp on all four sides, and an unchecked one gets a top of 0.
        if(items.get(pos).isCheck()){
            viewHolder.checkBox.setChecked(true);
            viewHolder.checkBox.setPadding(left, left, left, left);
        }else{
            viewHolder.checkBox.setChecked(false);
            viewHolder.checkBox.setPadding(left, top, left, left);
        }

        // A new listener is attached only after the state is set, so binding itself never reports
        // a change.
        viewHolder.checkBox.setOnCheckedChangeListener(new RadioAdapterCheckListener(this,pos,viewHolder,left,top));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio,
                parent, false);
        return new RadioViewHolder(view, viewType);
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
     * Null leaves both the labels and selected untouched. Otherwise the list is refilled in place
     * and selected is overwritten, without notifying the adapter.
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
     * Returns the live backing list, so edits to it or to its labels appear at the next bind.
     */
    public List<AllLables.Lable> getData(){
        return items;
    }

    /**
     * Builds a fresh list on each call, but its elements are the same Lable objects held in items.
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
     * Counts the flagged labels: flags true, false, true give 2, and an empty list gives 0.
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
