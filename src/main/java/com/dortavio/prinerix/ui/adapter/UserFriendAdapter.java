/*
 * Shows a list of UserInfo entries as rows, each with an avatar, a name and three click targets.
 * setData copies the given list into the adapter's own list, and onBindViewHolder reads that list
 * by position, so the adapter owns the list it draws. Each click target gets a listener object
 * built with this adapter and either the row's UserInfo or its position. showBreakRelationDialog
 * opens a confirm/cancel PromptWindow for one user and gives both buttons listener objects that
 * also hold the window.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.tlink.prinerix.R;

import app.ui.listener2.UserFriendActionClickListener;
import app.ui.listener2.UserFriendChatListener;
import app.ui.listener2.UserFriendClickListener;
import app.ui.listener2.UserFriendDetailClickListener;
import app.ui.listener2.UserFriendDismissClickListener;

import java.util.ArrayList;
import java.util.List;

public class UserFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list owned by the adapter. setData refills it in place rather than replacing it, so
     * any reference handed out by getUsers keeps pointing at the live rows.
     */
    public List<UserInfo> users;
    public Context context;
    /**
     * Callback supplied at construction; its only method takes the UserInfo of a row.
     */
    public IUserFriendListener listener;

    public UserFriendAdapter(Context context, IUserFriendListener listener) {
        this.users = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    /**
     * These static accessors give the adapter's list, context and listener to code that holds only
     * an adapter reference.
     */
    public static List<UserInfo> getUsers(UserFriendAdapter adapter) {
        return adapter.users;
    }

    public static Context getContext(UserFriendAdapter adapter) {
        return adapter.context;
    }

    public static IUserFriendListener getListener(UserFriendAdapter adapter) {
        return adapter.listener;
    }

    public interface IUserFriendListener {
        void onFriendClick(UserInfo data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_friend, parent, false);
        return new UserViewHolder(layout, viewType);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot and not the user shown in it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userHolder = (UserViewHolder) holder;

        final UserInfo data = users.get(position);
        // A null entry ends binding early, which leaves the recycled holder showing the image,
        // name and listeners of the row it held before.
        if(null == data) {
            return ;
        }

        // The avatar loads through MyGlideUrl, and R.drawable.ic_header shows until the image
        // arrives.
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(data.getAvatar_300())).into(userHolder.avatar);

        userHolder.name.setText(data.getName());

        // The break button's listener gets the row's UserInfo, the chat button's gets the position
        // at bind time, and the whole row gets a detail listener with the UserInfo. All three are
        // rebuilt on each bind, so a reused holder gets the targets of its new row.
        userHolder.breakButton.setOnClickListener(new UserFriendClickListener(this, data));
        userHolder.chatButton.setOnClickListener(new UserFriendChatListener(this, position));
        userHolder.itemView.setOnClickListener(new UserFriendDetailClickListener(this, data));
    }

    public void setData(List<UserInfo> users) {
        // A null list is ignored and the current rows stay. Otherwise the contents are copied in,
        // but nothing is notified here, so the RecyclerView shows the change only after one of
        // this adapter's notify methods runs.
        if(null == users) {
            return ;
        }

        this.users.clear();
        this.users.addAll(users);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    public void showBreakRelationDialog(View root, UserInfo userInfo) {
        // A null user opens nothing. Otherwise the user's account name is put into the
        // R.string.sc_break_relation_tips format string. The window is shown centred over root,
        // then the OK button gets a listener holding this adapter, the window and the user, and
        // the cancel button gets one holding the adapter and the window.
        if(userInfo == null) return;

        String tips = String.format(context.getString(R.string.sc_break_relation_tips), userInfo.getAccount_name());

        PromptWindow prompt = new PromptWindow(context);
        prompt.showTitle(context.getString(R.string.str_tips));
        prompt.showContent(tips);
        prompt.centerContent();
        prompt.showOkButton(context.getString(R.string.str_confirm));
        prompt.showCancelButton(context.getString(R.string.str_cancel));
        prompt.showAtLocation(root, Gravity.CENTER, 0, 0);
        prompt.getOkButton().setOnClickListener(new UserFriendActionClickListener(this, prompt, userInfo));
        prompt.getCancelButton().setOnClickListener(new UserFriendDismissClickListener(this, prompt));
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView avatar;
        public TextView name;
        public TextView chatButton;
        public TextView breakButton;

        public UserViewHolder(View itemView, int viewType) {
            super(itemView);

            this.itemView = itemView;

            avatar = itemView.findViewById(R.id.iv_head);
            name = itemView.findViewById(R.id.tv_name);
            chatButton = itemView.findViewById(R.id.tv_chat);
            breakButton = itemView.findViewById(R.id.tv_break);
        }
    }
}
