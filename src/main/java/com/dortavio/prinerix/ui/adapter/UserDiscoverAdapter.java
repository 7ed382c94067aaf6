/*
 * Shows users as cards made of a cropped showcase photo with rounded corners, an avatar, badges,
 * an online icon, a sex icon, name, age, constellation and city. Each bind sets two click targets,
 * both given the adapter and the row position: the answer area gets a UserDiscoverClickListener
 * and the whole card gets a UserDiscoverOpenListener. Those listeners reach the context and the
 * user list through the static accessors. setData replaces the list without notifying the
 * RecyclerView.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.UserDiscoverClickListener;
import app.ui.listener2.UserDiscoverOpenListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UserDiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<UserInfo> users = new ArrayList<>();

    public UserDiscoverAdapter(Context context) {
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
        UserSquareViewHolder userViewHolder = (UserSquareViewHolder) holder;

        // Crop comes before rounding so the rounded corners survive. The radius comes from
        // UtilSystem.dp2px(context, 5). The transformation is rebuilt on every bind.
        MultiTransformation multi = new MultiTransformation(
                new CenterCrop(),
                new RoundedCornersTransformation(UtilSystem.dp2px(context, 5), 0)
        );

        // bg_error shows while the photo loads. Only this image gets the crop-and-round transform.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(this.users.get(position).getShowphoto()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(userViewHolder.thumb);
        // The avatar uses the 168-size field and is loaded without any transform.
        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(users.get(position).getAvatar_168()))
                .into(userViewHolder.avatar);
        // Badges follow the same rule as the other user lists. A beautyauth of 1 shows only the
        // beauty tag, and the face tag needs realauth 1 with beautyauth not 1; for beautyauth 0
        // and realauth 1, only the face tag shows.
        boolean beautyTag = users.get(position).getBeautyauth() == 1;
        boolean faceTag = !beautyTag && users.get(position).getRealauth() == 1;
        userViewHolder.beautyTag.setVisibility(beautyTag ? View.VISIBLE : View.GONE);
        userViewHolder.faceTag.setVisibility(faceTag ? View.VISIBLE : View.GONE);
        // An owner_type of 2 shows the VIP icon; any other value hides it.
        userViewHolder.vipIcon.setVisibility(users.get(position).getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        // Visibility is set in both directions because a recycled card may still show the previous
        // user's online icon.
        userViewHolder.onlineIcon.setVisibility(users.get(position).getOnline() ? View.VISIBLE : View.GONE);
        // Sex 1 gives the male icon; every other value gives the female icon.
        if (users.get(position).getSex() == 1) {
            userViewHolder.sexIcon.setImageResource(R.drawable.ic_male);
        } else {
            userViewHolder.sexIcon.setImageResource(R.drawable.ic_female);
        }
        userViewHolder.nameText.setText(users.get(position).getName());
        // The age is written as text even when it is 0, and this adapter does not hide the field.
        userViewHolder.ageText.setText("" + users.get(position).getAge());
        // The constellation value goes into the field held as professionText.
        userViewHolder.professionText.setText("" + users.get(position).getConstellation());
        userViewHolder.cityText.setText(users.get(position).getCity());
        // Both listeners get the row position rather than the user object.
        userViewHolder.answerLayout.setOnClickListener(new UserDiscoverClickListener(this, position));
        userViewHolder.rootView.setOnClickListener(new UserDiscoverOpenListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_discover, parent, false);
        return new UserSquareViewHolder(itemView, viewType);
    }

    public static class UserSquareViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView thumb, avatar, onlineIcon, sexIcon;
        public TextView nameText, beautyTag, faceTag, ageText, professionText, cityText;
        public ImageView vipIcon;
        public LinearLayout answerLayout;

        public UserSquareViewHolder(View rootView, int position) {
            super(rootView);
            this.rootView = rootView;
            thumb = rootView.findViewById(R.id.iv_thumb);
            beautyTag = rootView.findViewById(R.id.tv_beauty_tag);
            faceTag = rootView.findViewById(R.id.tv_face_tag);
            vipIcon = rootView.findViewById(R.id.iv_vip);
            avatar = rootView.findViewById(R.id.iv_head);
            onlineIcon = rootView.findViewById(R.id.iv_online);
            sexIcon = rootView.findViewById(R.id.iv_sex);
            nameText = rootView.findViewById(R.id.tv_name);
            ageText = rootView.findViewById(R.id.tv_age);
            professionText = rootView.findViewById(R.id.tv_profession);
            cityText = rootView.findViewById(R.id.tv_city);
            answerLayout = rootView.findViewById(R.id.ll_answer);
        }
    }

    /**
     * Null input keeps the current entries; otherwise the list is replaced by a copy.
     */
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

    // Accessors used by the listener classes.
    public static Context getContext(UserDiscoverAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the live list, so listener code sees the same entries that the adapter binds.
     */
    public static List<UserInfo> getUsers(UserDiscoverAdapter adapter) {
        return adapter.users;
    }
}
