/*
 * Lists users with avatar, name, badges, sex icon, age, distance and a follow button whose label
 * reflects the user's follow flag. The button's listener gets the user and the row's listener gets
 * the position. requestFollowChange shows a loading dialog and calls BTAccount.reportItem with a
 * response object that holds the adapter, the user and the button. One response class is used for
 * following and another for unfollowing. The static getters give listener classes the context and
 * the live list.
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
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

import app.ui.listener2.UserFollowToggleListener;
import app.ui.listener2.UserFollowDynamicListener;
import app.ui.listener2.UserFollowResponse;
import app.ui.listener2.UserUnfollowResponse;

import java.util.ArrayList;
import java.util.List;

public class UserFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UserInfo> users = new ArrayList<>();

    public UserFollowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        final UserInfo user = users.get(position);
        if (user == null) {
            return;
        }

        // The ic_header drawable shows while the 300-size avatar loads.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(user.getAvatar_300()))
                .into(userViewHolder.avatar);

        userViewHolder.nameText.setText(user.getName());

        // A beautyauth of 1 shows only the beauty badge; the face badge needs realauth 1 with
        // beautyauth not 1.
        boolean beautyTag = user.getBeautyauth() == 1;
        boolean faceTag = !beautyTag && user.getRealauth() == 1;
        userViewHolder.beautyTag.setVisibility(beautyTag ? View.VISIBLE : View.GONE);
        userViewHolder.faceTag.setVisibility(faceTag ? View.VISIBLE : View.GONE);
        userViewHolder.vipIcon.setVisibility(user.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        // Sex 1 picks the male icon; any other value picks the female one.
        if (user.getSex() == 1) {
            userViewHolder.sexIcon.setImageResource(R.drawable.ic_male);
        } else {
            userViewHolder.sexIcon.setImageResource(R.drawable.ic_female);
        }
        // An age of 0 hides the field, even though its text is still set to "0".
        userViewHolder.ageText.setVisibility(user.getAge() == 0 ? View.GONE : View.VISIBLE);
        userViewHolder.ageText.setText("" + user.getAge());
        // A negative distance hides the field; a distance of 0 or more shows it, formatted by
        // NumberUtil.formatDistance. Both lines read the same user object through
        // users.get(position).
        userViewHolder.distanceText.setVisibility(users.get(position).getDistance() < 0 ? View.GONE : View.VISIBLE);
        userViewHolder.distanceText.setText(NumberUtil.formatDistance(users.get(position).getDistance()));
        // Followed users show the followed label and all others the follow label.
        if (user.isIsfollow()) {
            userViewHolder.followButton.setText(R.string.str_followed);
        } else {
            userViewHolder.followButton.setText(R.string.str_follow);
        }
        // A new pair of listeners is built on each bind: the button's carries this user and the
        // row's carries the position.
        userViewHolder.followButton.setOnClickListener(new UserFollowToggleListener(this, user));
        userViewHolder.rootView.setOnClickListener(new UserFollowDynamicListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_follow, parent, false);
        return new UserViewHolder(itemView, viewType);
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatar, sexIcon;
        public TextView nameText, beautyTag, faceTag, ageText, distanceText, followButton;
        public ImageView vipIcon;

        public UserViewHolder(View rootView, int position) {
            super(rootView);
            this.rootView = rootView;
            avatar = rootView.findViewById(R.id.iv_head);
            sexIcon = rootView.findViewById(R.id.iv_sex);
            nameText = rootView.findViewById(R.id.tv_name);
            beautyTag = rootView.findViewById(R.id.tv_beauty_tag);
            faceTag = rootView.findViewById(R.id.tv_face_tag);
            vipIcon = rootView.findViewById(R.id.iv_vip);
            ageText = rootView.findViewById(R.id.tv_age);
            distanceText = rootView.findViewById(R.id.tv_distance);
            followButton = rootView.findViewById(R.id.tv_follow);
        }
    }

    public void setData(List<UserInfo> users) {
        if (users == null) {
            return;
        }
        this.users.clear();
        this.users.addAll(users);
    }

    public Context getContext() {
        return context;
    }

    public List<UserInfo> getUsers() {
        return users;
    }

    /**
     * A null user returns before the dialog is shown.
     */
    public void requestFollowChange(final TextView button, final UserInfo user) {
        if (user == null) {
            return;
        }
        // The dialog is shown before the request and is not dismissed anywhere in this class.
        XLoadingDialog.with(context).show();
        // Flag 1 follows a user who is not yet followed and 0 unfollows one. The id is sent as a
        // decimal string, so 1001 goes as "1001".
        if (!user.isIsfollow()) {
            BTAccount.getInstance().reportItem(Long.toString(user.getAccount_id()), 1, new UserFollowResponse(this, user, button));
        } else {
            BTAccount.getInstance().reportItem(Long.toString(user.getAccount_id()), 0, new UserUnfollowResponse(this, user, button));
        }
    }

    // Accessors used by the listener classes.
    public static Context getContext(UserFollowAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List<UserInfo> getUsers(UserFollowAdapter adapter) {
        return adapter.users;
    }
}
