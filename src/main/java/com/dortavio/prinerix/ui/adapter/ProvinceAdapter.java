/*
 * Shows province names as a selectable text list, one row per ProvinceBean in items, inflated from
 * item_drop_text. Each bind colours the text by the bean's check flag. It also attaches a
 * ProvinceItemClickListener carrying this adapter, the bound position and the holder. The static
 * itemsOf, contextOf and listenerOf accessors hand out the adapter's fields. getCheckedItems
 * collects the flagged beans, and setData refills the list in place.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.tlink.prinerix.R;

import app.ui.listener2.ProvinceItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public IProvinceListener listener;
    /**
     * The check flags on these beans are the only selection state the adapter holds; itemsOf
     * returns this same list object.
     */
    public List<ProvinceBean> items = new ArrayList<>();

    public ProvinceAdapter(Context context, IProvinceListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static List<ProvinceBean> itemsOf(ProvinceAdapter adapter) {
        return adapter.items;
    }

    public static Context contextOf(ProvinceAdapter adapter) {
        return adapter.context;
    }

    public static IProvinceListener listenerOf(ProvinceAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        RadioViewHolder viewHolder = (RadioViewHolder) holder;
        // items.get(pos) is read twice per bind, so the list must not change between notification
        // and binding.
        viewHolder.textView.setText(items.get(pos).getName());
        // Checked rows get main-colour text and unchecked rows black text; the background is set
        // to white in both branches.
        if (items.get(pos).isCheck()){
            viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.colorMain));
        }else{
            viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }
        // The position is captured at bind time, so the listener refers to the index this holder
        // had when it was last bound.
        viewHolder.rootView.setOnClickListener(new ProvinceItemClickListener(this,pos,viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_text,
                parent, false);
        return new RadioViewHolder(view, viewType);
    }


    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, tying ids to list order.
        return position;
    }


    /**
     * Refills items in place, and null keeps the current list. No adapter notification is sent, so
     * callers refresh the view themselves.
     */
    public void setData(List<ProvinceBean> datas) {
        if (datas == null) {
            return;
        }

        items.clear();
        items.addAll(datas);
    }

    /**
     * Scans in list order and returns a new list. An empty source or no flagged bean gives an
     * empty list, never null.
     */
    public List<ProvinceBean> getCheckedItems(){
        List<ProvinceBean> checkeds = new ArrayList<>();
        for(ProvinceBean item :items){
            if(item.isCheck()){
                checkeds.add(item);
            }
        }
        return checkeds;
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView;

        public RadioViewHolder(View layoutView,int viewType) {
            super(layoutView);
            rootView = layoutView;
            textView = rootView.findViewById(R.id.tv_text);
        }
    }
    /**
     * Callback that receives the chosen ProvinceBean.
     */
    public interface IProvinceListener{
        void onProvinceSelected(ProvinceBean bean);
    }
}
