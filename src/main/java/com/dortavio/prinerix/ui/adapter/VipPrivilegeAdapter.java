/*
 * Shows VIPEqu entries, each row pairing an image loaded through Glide from the entry's img value
 * with the entry's description text. setData copies a list into the adapter's own list, which
 * binding reads by position. There is a single view type, and ids equal positions.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.data.VIPEqu;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

public class VipPrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VIPEqu> privileges;
    public Context context;

    public VipPrivilegeAdapter(Context context) {
        this.privileges = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_privilege, parent, false);
        return new UserViewHolder(layout, viewType);
    }

    @Override
    public int getItemCount() {
        return privileges.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userHolder = (UserViewHolder) holder;

        VIPEqu data = privileges.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if(null == data) {
            return ;
        }

        // R.drawable.bg_error shows until the image loads.
        Glide.with(context).asBitmap().placeholder(R.drawable.bg_error).load(new MyGlideUrl(data.getImg())).into(userHolder.image);

        userHolder.desc.setText(data.getDesc());
    }

    public void setData(List<VIPEqu> privileges) {
        // A null list is ignored. Otherwise the contents replace the current privileges, with no
        // notify call made here.
        if(null == privileges) {
            return ;
        }

        this.privileges.clear();
        this.privileges.addAll(privileges);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView image;
        public TextView desc;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);

            this.itemView = itemView;

            image = itemView.findViewById(R.id.iv_thumb);
            // The description goes into the view whose id is tv_name.
            desc = itemView.findViewById(R.id.tv_name);
        }
    }
}
