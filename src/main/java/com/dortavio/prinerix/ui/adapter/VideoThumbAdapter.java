/*
 * Shows VideoBean entries as cards pairing the video's cover with the poster's avatar, tags,
 * status icons and profile text, using the same tag, icon and distance rules as UserSquareAdapter.
 * Every profile value is read through the entry's getUserInfo(), so each bound VideoBean needs a
 * non-null UserInfo. setData copies a list into the adapter's own list, and a card click goes to a
 * listener built with the adapter and the position. likeVideo sends a request through the
 * BTAccount singleton with a response object holding this adapter and the bean.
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
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.VideoDeleteResponse;
import app.ui.listener2.VideoThumbClickListener;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class VideoThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<VideoBean> videos;
    public Context context;

    public VideoThumbAdapter(Context context) {
        this.videos = new ArrayList<>();
        this.context = context;
    }

    public static List<VideoBean> getVideos(VideoThumbAdapter adapter) {
        return adapter.videos;
    }

    public static Context getContext(VideoThumbAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout_id = R.layout.item_video_thumb;
        View layout = LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false);
        // Every row uses R.layout.item_video_thumb. This holder is the adapter's own nested type
        // and has no city or chat views.
        return new UserSquareViewHolder(layout, viewType);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserSquareViewHolder userHolder = (UserSquareViewHolder) holder;

        // Covers are cropped to fill the view and then given 5 dip rounded corners, with
        // R.drawable.bg_error shown while loading.
        MultiTransformation<Bitmap> multitransformationOrigin = new MultiTransformation<>(new CenterCrop(),
            new RoundedCornersTransformation(UtilSystem.dip2px(context, 5), 0));

        String coverUrl = videos.get(position).getCoverUrl();
        Glide.with(context).asBitmap()
            .placeholder(R.drawable.bg_error)
            .load(new MyGlideUrl(coverUrl))
            .apply(RequestOptions.bitmapTransform(multitransformationOrigin)).into(userHolder.cover);

        // The avatar comes from the poster's UserInfo, with R.drawable.ic_header shown until it
        // loads.
        String avatarUrl = videos.get(position).getUserInfo().getAvatar_168();
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(avatarUrl)).into(userHolder.avatar);

        // At most one tag shows: beautyauth 1 shows beautyTag, even when realauth is also 1, and
        // faceTag shows only when beautyauth is not 1 and realauth is 1.
        boolean isCertification = (videos.get(position).getUserInfo().getBeautyauth() == 1);
        boolean isBeauty = !isCertification && (videos.get(position).getUserInfo().getRealauth() == 1);
        userHolder.beautyTag.setVisibility(isCertification ? View.VISIBLE : View.GONE);
        userHolder.faceTag.setVisibility(isBeauty ? View.VISIBLE : View.GONE);

        // An owner_type of 2 shows the VIP icon, and the online flag decides the online icon.
        userHolder.vipIcon.setVisibility(videos.get(position).getUserInfo().getOwner_type() == 2  ? View.VISIBLE : View.GONE);
        userHolder.onlineIcon.setVisibility(videos.get(position).getUserInfo().getOnline() ? View.VISIBLE : View.GONE);

        // The icon follows the Account held by BTAccount, not the poster, and stays unchanged when
        // there is no account.
        Account account = BTAccount.getInstance().getAccount();
        if(account != null) {
            if (account.getSex() == 1) {
                userHolder.sexIcon.setImageResource(R.drawable.icon_female_white);
            } else {
                userHolder.sexIcon.setImageResource(R.drawable.icon_male_white);
            }
        }

        userHolder.name.setText(videos.get(position).getUserInfo().getName());
        // Adding an empty string turns the value into text for setText; a null value would print
        // as the word null.
        userHolder.age.setText(videos.get(position).getUserInfo().getAge() + "");
        userHolder.profession.setText(videos.get(position).getUserInfo().getProfession() + "");

        // A negative distance hides the field, though its formatted text is still set.
        userHolder.distance.setVisibility(videos.get(position).getUserInfo().getDistance() < 0 ? View.GONE : View.VISIBLE);
        userHolder.distance.setText(NumberUtil.formatDistance(videos.get(position).getUserInfo().getDistance()));

        // The listener gets the position as it was when this row was bound.
        userHolder.itemView.setOnClickListener(new VideoThumbClickListener(this, position));
    }

    public void setData(List<VideoBean> videos) {
        // A null list is ignored. Otherwise the contents replace the current videos, with no
        // notify call made here.
        if(null == videos) {
            return ;
        }

        this.videos.clear();
        this.videos.addAll(videos);
    }

    public void likeVideo(VideoBean bean) {
        // A null bean sends nothing. Otherwise the bean's video id and 0 go to submitVideoDigg,
        // along with a VideoDeleteResponse built from this adapter and the bean.
        if(null == bean) {
            return ;
        }

        BTAccount.getInstance().submitVideoDigg(bean.getVideoId(), 0, new VideoDeleteResponse(this, bean));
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
        }
    }
}
