/*
 * Shows the user's own posts in a RecyclerView, one item_my_post row per Post, each with a
 * coloured interest tag, the post text and a delete icon. Callers fill the rows through setData
 * and give an IMyPostListener to the constructor. Each row's icon gets an SCMyPostClickListener
 * built from the adapter and the bound Post, and that class reaches the stored listener through
 * the static getListener accessor.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.trans.data.Post;
import com.tlink.prinerix.R;

import app.ui.listener2.SCMyPostClickListener;

import java.util.ArrayList;
import java.util.List;

public class SCMyPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public Context context;
    public List<Post> posts;
    public IMyPostListener listener;

    public SCMyPostAdapter(Context c, IMyPostListener listener) {
        posts = new ArrayList<>();
        this.context = c;
        this.listener = listener;
    }

    // Accessor used by the click listener classes
    public static IMyPostListener getListener(SCMyPostAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_post, parent,false);
        RecyclerView.ViewHolder viewHolder = new UserViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final UserViewHolder viewHolder = (UserViewHolder) holder;
        final Post data = posts.get(position);
        if (data == null){
            return;
        }
        // Background colour picked from the interest code
        switch (data.getInterest().getCode() % 4) {
            // Java's % keeps the sign of the code, so 5 gives 1 (blue), while -1 gives -1 and,
            // like 3, falls to the red default. Every row gets some background, which matters
            // because holders are recycled.
            case 0:
                viewHolder.interestText.setBackgroundResource(R.drawable.corner_solid_pink);
                break;
            case 1:
                viewHolder.interestText.setBackgroundResource(R.drawable.corner_solid_blue);
                break;
            case 2:
                viewHolder.interestText.setBackgroundResource(R.drawable.corner_solid_main_normal);
                break;
            default:
                viewHolder.interestText.setBackgroundResource(R.drawable.corner_solid_red);
                break;
        }
        viewHolder.interestText.setText("#"+data.getInterest().getName());
        viewHolder.postText.setText(data.getPost());

        // A new listener is built on every bind, so a recycled icon reports the Post it now shows,
        // not the one it held before.
        viewHolder.deleteIcon.setOnClickListener(new SCMyPostClickListener(SCMyPostAdapter.this, data));
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type; the value reaches the holder constructor, which does not
        // use it.
        return 1;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so an id follows the slot and not the Post in it.
        return i;
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen, and null keeps the current rows. The RecyclerView is not notified here, so the
     * caller must call notifyDataSetChanged for the rows to redraw.
     */
    public void setData(List<Post> list) {
        if (null == list) return;
        posts.clear();
        posts.addAll(list);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView deleteIcon;
        public TextView interestText;
        public TextView statusText;
        public TextView postText;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);
            rootView = itemView;
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            interestText = itemView.findViewById(R.id.tv_interest);
            postText = itemView.findViewById(R.id.tv_posts);
        }
    }

    /**
     * The hosting screen implements this; the instance is kept in listener and read back through
     * getListener.
     */
    public interface IMyPostListener{
        public void onPostClick(Post data);
    }
}
