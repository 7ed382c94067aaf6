/*
 * Lays out UserInfo entries as cards with a cover photo, an avatar, tags, status icons and profile
 * text. The adaptiveHeight flag is read in two places: onCreateViewHolder picks the layout from
 * it, and onBindViewHolder resizes a card only while it is true. Both decisions therefore follow
 * the flag as it stands at that moment. setData copies a list into the adapter's own list, which
 * every bind step reads by position. Chat and card clicks go to listener objects built with this
 * adapter and the row's position.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.UserSquareChatClickListener;
import app.ui.listener2.UserSquareOpenDynamicClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UserSquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<UserInfo> users;
    public Context context;
    /**
     * Starts true. Change it with setAdaptiveHeight before the RecyclerView creates holders,
     * because a holder that already exists keeps the layout chosen when it was inflated.
     */
    public boolean adaptiveHeight = true;

    public UserSquareAdapter(Context context) {
        this.users = new ArrayList<>();
        this.context = context;
    }

    public static List<UserInfo> getUsers(UserSquareAdapter adapter) {
        return adapter.users;
    }

    public static Context getContext(UserSquareAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // true inflates R.layout.item_user_square and false inflates
        // R.layout.item_user_square_male.
        int layout_id = adaptiveHeight ? R.layout.item_user_square : R.layout.item_user_square_male;
        View layout = LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false);
        return new UserSquareViewHolder(layout, viewType);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserSquareAdapter.UserSquareViewHolder userHolder = (UserSquareAdapter.UserSquareViewHolder) holder;

        if(adaptiveHeight)
        {
            int coverWidth = users.get(position).getPhoto_width();
            int coverHeight = users.get(position).getPhoto_height();
            // Card height comes from the cover photo's own size, but only when both sides are
            // positive.
            if(coverWidth > 0 && coverHeight > 0)
            {
                // The result of MathHelper.divideDouble on height and width is clamped to the
                // range 1.0 to 1.5, and the card height becomes the pixel value of 160 dip times
                // that ratio. For example, a result of 0.75 is raised to 1.0 (160 dip), 1.25 stays
                // (200 dip), and 2.0 is cut to 1.5 (240 dip).
                double ratio = Math.max(1.0, Math.min(1.5, MathHelper.divideDouble(coverHeight, coverWidth)));
                ViewGroup.LayoutParams lp = userHolder.itemView.getLayoutParams();
                lp.height = (int)MathHelper.multiplyDouble(UtilSystem.dip2px(context, 160), ratio);
                userHolder.itemView.setLayoutParams(lp);
            }
            else
            {
                // Without usable photo sizes, position 1 gets 180 dip and every other position
                // gets 240 dip, so the second card differs in height from the rest.
                if(position == 1)
                {
                    ViewGroup.LayoutParams lp = userHolder.itemView.getLayoutParams();
                    lp.height = UtilSystem.dip2px(context, 180);
                    userHolder.itemView.setLayoutParams(lp);
                }
                else
                {
                    ViewGroup.LayoutParams lp = userHolder.itemView.getLayoutParams();
                    lp.height = UtilSystem.dip2px(context, 240);
                    userHolder.itemView.setLayoutParams(lp);
                }
            }
        }

        // Covers are cropped to fill the view and then given 5 dip rounded corners; the
        // transformation is built anew on each bind.
        MultiTransformation<Bitmap> multitransformationOrigin = new MultiTransformation<>(new CenterCrop(),
            new RoundedCornersTransformation(UtilSystem.dip2px(context, 5), 0));

        String coverUrl = users.get(position).getShowphoto();
        // R.drawable.bg_error shows while the cover loads.
        Glide.with(context).asBitmap()
            .placeholder(R.drawable.bg_error)
            .load(new MyGlideUrl(coverUrl))
            .apply(RequestOptions.bitmapTransform(multitransformationOrigin)).into(userHolder.cover);

        String avatarUrl = users.get(position).getAvatar_168();
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(avatarUrl)).into(userHolder.avatar);

        // At most one of the two tags shows. If beautyauth is 1, beautyTag shows and faceTag
        // hides, even when realauth is also 1. faceTag shows only when beautyauth is not 1 and
        // realauth is 1.
        boolean isCertification = (users.get(position).getBeautyauth() == 1);
        boolean isBeauty = !isCertification && (users.get(position).getRealauth() == 1);
        userHolder.beautyTag.setVisibility(isCertification ? View.VISIBLE : View.GONE);
        userHolder.faceTag.setVisibility(isBeauty ? View.VISIBLE : View.GONE);

        // An owner_type of 2 shows the VIP icon; any other value hides it.
        userHolder.vipIcon.setVisibility(users.get(position).getOwner_type() == 2  ? View.VISIBLE : View.GONE);
        userHolder.onlineIcon.setVisibility(users.get(position).getOnline() ? View.VISIBLE : View.GONE);

        // The sex icon follows the Account held by the BTAccount singleton, not the row's user, so
        // all cards bound with the same account show the same icon. With no account, the icon
        // keeps what the layout or an earlier bind gave it.
        Account account = BTAccount.getInstance().getAccount();
        if(account != null) {
            if (account.getSex() == 1) {
                userHolder.sexIcon.setImageResource(R.drawable.icon_female_white);
            } else {
                userHolder.sexIcon.setImageResource(R.drawable.icon_male_white);
            }
        }

        userHolder.name.setText(users.get(position).getName());
        // Adding an empty string turns the value into text before setText; a null value would
        // print as the word null.
        userHolder.age.setText(users.get(position).getAge() + "");
        userHolder.profession.setText(users.get(position).getProfession() + "");

        // A negative distance hides the field, but its formatted text is still set.
        userHolder.distance.setVisibility(users.get(position).getDistance() < 0 ? View.GONE : View.VISIBLE);
        userHolder.distance.setText(NumberUtil.formatDistance(users.get(position).getDistance()));

        userHolder.city.setText(users.get(position).getCity());

        // Both listeners get the position as it was when this row was bound.
        userHolder.chatButton.setOnClickListener(new UserSquareChatClickListener(this, position));

        userHolder.itemView.setOnClickListener(new UserSquareOpenDynamicClickListener(this, position));
    }

    public void setData(List<UserInfo> users) {
        // A null list changes nothing. Otherwise the contents replace the current rows, with no
        // notify call made here.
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

    public static class UserSquareViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView cover;
        public TextView beautyTag;
        public TextView faceTag;
        public ImageView vipIcon;
        public ImageView avatar;
        public ImageView onlineIcon;
        public ImageView sexIcon;
        public TextView name;
        public TextView age;
        public TextView profession;
        public TextView distance;
        public TextView city;
        public TextView chatButton;

        /**
         * Looks up every child view once, when the holder is created, so that binding only sets
         * content.
         */
        public UserSquareViewHolder(View itemView, int viewType) {
            super(itemView);

            this.itemView = itemView;

            cover = itemView.findViewById(R.id.iv_thumb);
            beautyTag = itemView.findViewById(R.id.tv_beauty_tag);
            faceTag = itemView.findViewById(R.id.tv_face_tag);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            avatar = itemView.findViewById(R.id.iv_head);
            onlineIcon = itemView.findViewById(R.id.iv_online);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            name = itemView.findViewById(R.id.tv_name);
            age = itemView.findViewById(R.id.tv_age);
            profession = itemView.findViewById(R.id.tv_profession);
            distance = itemView.findViewById(R.id.tv_distance);
            city = itemView.findViewById(R.id.tv_city);
            chatButton = itemView.findViewById(R.id.tv_chat);
        }
    }

    public void setAdaptiveHeight(boolean adaptiveHeight) {
        this.adaptiveHeight = adaptiveHeight;
    }
}
