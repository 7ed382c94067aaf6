/*
 * Shows labels as tag-style checkboxes from item_radio_tag in one of two colour schemes chosen by
 * orangeStyle. Selection lives in each AllLables.Lable's check flag. Binding reflects that flag in
 * the checked state and text colour, and a RadioTagCheckListener holding this adapter, the
 * position and the holder handles changes. setDataAndSelected loads the labels and reports the
 * resulting checked count to the IRadioTagListener. The static accessors hand those fields to
 * other code.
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

import app.ui.listener2.RadioTagCheckListener;

import java.util.ArrayList;
import java.util.List;

public class RadioTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public IRadioTagListener listener;
    public List<AllLables.Lable> items = new ArrayList<>();
    /**
     * Starts at 1 and is returned by both getSelected and selectedOf.
     */
    public int selected = 1;
    /**
     * False selects the white-orange selector and its colours. Set it through setOrangeStyle
     * before rows are bound.
     */
    public boolean orangeStyle = false;

    /**
     * 选中数量变化回调
     * <p>调用 {@link #setDataAndSelected(List, int)} 写入新标签列表后会立即回调一次。</p>
     */
    public interface IRadioTagListener {
        /**
         * @param count 当前已选标签数量，范围为 0 及以上的整数
         */
        void onSelectionCountChanged(int count);
    }

    public RadioTagAdapter(Context context,IRadioTagListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static List<AllLables.Lable> itemsOf(RadioTagAdapter adapter) {
        return adapter.items;
    }

    public static boolean orangeStyleOf(RadioTagAdapter adapter) {
        return adapter.orangeStyle;
    }

    public static Context contextOf(RadioTagAdapter adapter) {
        return adapter.context;
    }

    public static int selectedOf(RadioTagAdapter adapter) {
        return adapter.selected;
    }

    public static IRadioTagListener listenerOf(RadioTagAdapter adapter) {
        return adapter.listener;
    }

    public List<AllLables.Lable> getData(){
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        RadioViewHolder viewHolder = (RadioViewHolder) holder;
        viewHolder.checkBox.setText(items.get(pos).getName());
        // The background drawable is chosen on every bind from the style flag, so a recycled
        // holder always takes the current style.
        if(orangeStyle){
            viewHolder.checkBox.setBackgroundResource(R.drawable.corner_radio_orange_white_selector);
        }else{
            viewHolder.checkBox.setBackgroundResource(R.drawable.corner_radio_white_orange_selector);
        }

        // Removing the listener before setChecked keeps a recycled holder's old listener, bound to
        // another position, from being triggered by this bind.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        // Text colour pairs: the orange style uses white when checked and black otherwise, and the
        // default style uses the main colour when checked and white otherwise.
        if(items.get(pos).isCheck()){
            viewHolder.checkBox.setTextColor(context.getResources().getColor(orangeStyle ? R.color.colorWhite : R.color.colorMain));
            viewHolder.checkBox.setChecked(true);
        }else{
            viewHolder.checkBox.setTextColor(context.getResources().getColor(orangeStyle ?  R.color.colorBlack : R.color.colorWhite));
            viewHolder.checkBox.setChecked(false);
        }
        // The listener is attached last, after the state and colours are set.
        viewHolder.checkBox.setOnCheckedChangeListener(new RadioTagCheckListener(this,pos,viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_radio_tag,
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
     * Null input returns before anything changes, the callback included. Otherwise the callback
     * fires once with the count of labels already flagged in the new data, so five labels with two
     * flagged give onSelectionCountChanged(2). No adapter notification is sent.
     */
    public void setDataAndSelected(List<AllLables.Lable> datas,int selected) {
        if (datas == null) {
            return;
        }
        items.clear();
        items.addAll(datas);
        this.selected = selected;
        if(listener!=null) listener.onSelectionCountChanged(getCheckedCount());
    }

    /**
     * Returns a new list in list order, sharing the Lable objects with items.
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
     * Returns the stored int, not the checked labels that the same-named method returns in
     * RadioAdapter and RadioButtonAdapter.
     */
    public int getSelected() {
        return selected;
    }

    /**
     * Only sets the flag, so rows already on screen keep their colours until they are bound again.
     */
    public void setOrangeStyle(boolean orangeStyle) {
        this.orangeStyle = orangeStyle;
    }

    /**
     * Counts flagged labels in items; an empty list gives 0, and flags true, true, false give 2.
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
