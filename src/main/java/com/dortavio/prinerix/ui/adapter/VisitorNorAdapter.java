/*
 * Shows the visitors of a user without VIP as a grid of blurred avatars. setData refills the users
 * list. Each bind loads the user's getAvatar_300 image through Glide with a BlurTransformation. No
 * text and no click listener are set, so a tap on a row does nothing.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Visitors as seen without VIP: a grid of blurred avatars only.
 */
public class VisitorNorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<UserInfo> users = new ArrayList<>();

    public VisitorNorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor_nor, parent, false);
        return new VisitorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitorViewHolder viewHolder = (VisitorViewHolder) holder;
        UserInfo user = users.get(position);
        // On a null entry the recycled cell keeps the previous visitor's blurred image.
        if (user == null) return;
        // BlurTransformation(25, 3) blurs with radius 25 after scaling the bitmap down by a
        // sampling factor of 3.
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(user.getAvatar_300()))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(viewHolder.avatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions and shift when the list is refilled.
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

        public VisitorViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            avatar = itemView.findViewById(R.id.iv_head);
        }
    }
}
