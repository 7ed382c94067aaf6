/*
 * Lists Bill entries, showing each one's description, a signed and colored amount, and a
 * reformatted timestamp. setData copies the given list into the adapter. Binding reads each Bill
 * and derives the amount's sign and color from its side value.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Bill;
import com.tlink.prinerix.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Bill> bills = new ArrayList<>();
    public Context context;
    
    public BillAdapter(Context context){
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
        realItem = bills.size();
        return realItem;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false);
        return new UserViewHolder(v, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserViewHolder realHolder = (UserViewHolder) holder;
        Bill item = bills.get(position);
        // A null entry leaves the row as the recycled holder last showed it.
        if (item == null)
            return;
        realHolder.nameText.setText(item.getDesc());
        // Side 1 shows "+" in green and side 2 shows "-" in red. For any other side value, neither
        // the text nor the color is set here.
        if(item.getSide() == 1){
            realHolder.priceText.setText("+" + item.getAmount());
            realHolder.priceText.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }else if(item.getSide() == 2) {
            realHolder.priceText.setText("-" + item.getAmount());
            realHolder.priceText.setTextColor(context.getResources().getColor(R.color.colorRed));
        }
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // On a parse failure, the time text keeps its previous value.
        try {
            // Keeps the first 19 characters, which is the yyyy-MM-ddTHH:mm:ss part, and drops any
            // fraction or offset after it.
            String time = bills.get(position).getTime().substring(0,19);
            // The appended Z matches the quoted literal in the pattern. The time is therefore read
            // in the device's default zone and printed in the same zone, so the digits stay the
            // same and only the T becomes a space.
            time = time+"Z";
            Date gpsUTCDate = sdf1.parse(time);
            DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            realHolder.timeText.setText(sdf2.format(gpsUTCDate));
        } catch (ParseException e) {
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView nameText;
        public TextView priceText;
        public TextView timeText;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.nameText = (TextView) itemView.findViewById(R.id.tv_name);
            this.timeText = (TextView) itemView.findViewById(R.id.tv_time);
            this.priceText = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
    
    public void setData(List<Bill> items) {
        if(items == null)
            return;
        
        bills.clear();
        // Null input is ignored. No notify call is made, so the caller must refresh the view.
        bills.addAll(items);
    }
}
