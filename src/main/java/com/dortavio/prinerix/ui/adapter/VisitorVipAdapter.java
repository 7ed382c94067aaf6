/*
 * Shows the visitors of a VIP user in a RecyclerView from the users list that setData refills.
 * Each bind loads the avatar with Glide and fills name, age and visit time. It attaches a
 * VisitorVipOpenDynamicClickListener that carries only the row's position. That listener reaches
 * the context and the live list through the static accessors getContext and getUsers.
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
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

import app.ui.listener2.VisitorVipOpenDynamicClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Visitors as seen by a VIP: avatar, name, age and visit time; a tap opens the visitor's dynamics.
 */
public class VisitorVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<UserInfo> users = new ArrayList<>();

    public VisitorVipAdapter(Context context) {
        this.context = context;
    }

    // Accessors used by the listener classes
    public static Context getContext(VisitorVipAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, so the position captured at bind time is looked up in whatever
     * contents the list has when the tap happens.
     */
    public static List<UserInfo> getUsers(VisitorVipAdapter adapter) {
        return adapter.users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitorViewHolder viewHolder = (VisitorViewHolder) holder;
        UserInfo user = users.get(position);
        // On a null entry the recycled row keeps the previous visitor's views and click listener.
        if (user == null) return;
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(user.getAvatar_300())).into(viewHolder.avatar);
        viewHolder.nameText.setText(user.getName());
        // An age of 0 is unknown and hidden.
        viewHolder.ageText.setVisibility(user.getAge() == 0 ? View.GONE : View.VISIBLE);
        // The text is set even when hidden. Adding "" turns the int into a String, so setText does
        // not read it as a resource id.
        viewHolder.ageText.setText("" + user.getAge());
        // created_at is shown as given, without reformatting.
        viewHolder.timeText.setText(user.getCreated_at());
        // The position is fixed at bind time, so the adapter must be notified after setData for
        // taps to match rows.
        viewHolder.rootView.setOnClickListener(new VisitorVipOpenDynamicClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<UserInfo> list) {
        if (list == null) return;
        // Copied first, so passing this adapter's own list does not clear the input before it is
        // re-added.
        List<UserInfo> copy = new ArrayList<>(list);
        users.clear();
        users.addAll(copy);
    }

    public static class VisitorViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatar;
        public TextView nameText;
        public TextView ageText;
        public TextView timeText;

        public VisitorViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            ageText = itemView.findViewById(R.id.tv_age);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
