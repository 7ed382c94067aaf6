/*
 * Lists AreaData entries, each with a localized name and a code, and marks the entry whose code
 * equals selectedCode with a check icon. setData copies the given list and records the selected
 * code. Each bound row gets an AreaClickListener built from the adapter and the row's position.
 * That listener reaches the areas list and the OnAreaClickedListener through the static accessors.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.uilogic.LogicLanguage;
import com.tlink.prinerix.R;

import app.ui.listener2.AreaClickListener;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callback passed to the constructor and exposed to AreaClickListener through getListenerFrom.
     */
    public interface OnAreaClickedListener {
        void onAreaClicked(AreaData data);
    }

    public Context context;
    public List<AreaData> areas = new ArrayList<>();
    /**
     * Compared by value with each area's code. It may be null, in which case only areas with a
     * null code show the check.
     */
    public String selectedCode;
    public OnAreaClickedListener listener;

    public AreaAdapter(Context context, OnAreaClickedListener listener) {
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
        realItem = areas.size();
        return realItem;
    }
    
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever setData replaces the list.
        return position;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new MyAccountViewHolder(v, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyAccountViewHolder realHolder = (MyAccountViewHolder) holder;
        // The name column follows LogicLanguage.isChinese(context): the Cn name when true, the Us name
        // otherwise.
        if (LogicLanguage.isChinese(context)) {
            realHolder.nameText.setText(areas.get(position).getCn_name());
        }else {
            realHolder.nameText.setText(areas.get(position).getUs_name());
        }
        realHolder.codeText.setText(areas.get(position).getCode());
        // TextUtils.equals handles nulls: two null codes count as equal, while one null and one
        // non-null do not.
        boolean showCheck = (TextUtils.equals(areas.get(position).getCode(), selectedCode));
        // Both branches set visibility, so a recycled row never keeps a stale check icon.
        realHolder.checkIcon.setVisibility(showCheck ? View.VISIBLE : View.GONE);

        // A new listener is created on every bind so it carries the current position.
        realHolder.itemView.setOnClickListener(new AreaClickListener(this,position));
    }

    public static class MyAccountViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public TextView nameText;
        public TextView codeText;
        public ImageView checkIcon;

        public MyAccountViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = itemView.findViewById(R.id.tv_area);
            this.codeText = itemView.findViewById(R.id.tv_code);
            this.checkIcon = itemView.findViewById(R.id.iv_check);
        }
    }
    
    public void setData(List<AreaData> items, String selectedCode) {
        // A null list is ignored, which leaves the current areas and selection in place.
        if(items == null)
            return;

        areas.clear();
        // Copies the elements into this adapter's own list, so later changes to the caller's list
        // object do not reach it. No notify call is made.
        areas.addAll(items);

        this.selectedCode = selectedCode;
    }

    // Accessors used by the listener classes.
    public static List<AreaData> getAreasFrom(AreaAdapter adapter) {
        return adapter.areas;
    }

    public static OnAreaClickedListener getListenerFrom(AreaAdapter adapter) {
        return adapter.listener;
    }
}
