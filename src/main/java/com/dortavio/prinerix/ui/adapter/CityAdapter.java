/*
 * Shows ProvinceBean.CityBean names as a selectable list and highlights the cities whose check
 * flag is set. The check state lives on the beans. Each bound row gets a CityClickListener built
 * from the adapter, the position and the holder. That listener reaches the cities, the context and
 * the ICityListener through the static accessors, and getCheckedCount counts the flagged beans.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.ProvinceBean;
import com.tlink.prinerix.R;

import app.ui.listener2.CityClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback passed to the constructor and reachable by CityClickListener through
     * getListenerFrom.
     */
    public interface ICityListener {
        void onCityClicked(ProvinceBean.CityBean bean);
    }

    public List<ProvinceBean.CityBean> cities = new ArrayList<>();
    public Context context;
    public ICityListener listener;
   
    /**
     * Returns the live list rather than a copy, so changes made through it appear on the next
     * bind.
     */
    public List<ProvinceBean.CityBean> getData() {
        return cities;
    }

    public CityAdapter(Context context, ICityListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int realItem = 1;
        return realItem;
    }
    
    @Override
    public int getItemCount() {
        int realItem = 0;
        realItem = cities.size();
        return realItem;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drop_text, parent, false);
        return new RadioViewHolder(v, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RadioViewHolder realHolder = (RadioViewHolder) holder;
        realHolder.nameText.setText(cities.get(position).getName());

        // Checked rows use the main color with white text, and other rows use white with black
        // text. Both branches set both values, which resets recycled rows.
        if(cities.get(position).isCheck())
        {
            realHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorMain));
            realHolder.nameText.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else {
            realHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            realHolder.nameText.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }

        // Built fresh on each bind so it carries the current position and holder.
        realHolder.itemView.setOnClickListener(new CityClickListener(this,position,realHolder));
    }

    public static class RadioViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameText;

        public RadioViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = itemView.findViewById(R.id.tv_text);
        }
    }
    
    public void setData(List<ProvinceBean.CityBean> items) {
        // Null input is ignored. Otherwise the list is copied, and no notify call is made.
        if(items == null)
            return;
        
        cities.clear();
        cities.addAll(items);
    }

    public int getCheckedCount()
    {
        int count = 0;
        for(ProvinceBean.CityBean item : cities)
            if(item.isCheck())
                count++;
        return count;
    }

    // Accessors used by the listener classes.
    public static List<ProvinceBean.CityBean> getCitiesFrom(CityAdapter adapter) {
        return adapter.cities;
    }

    public static Context getContextFrom(CityAdapter adapter) {
        return adapter.context;
    }

    public static ICityListener getListenerFrom(CityAdapter adapter) {
        return adapter.listener;
    }
}
