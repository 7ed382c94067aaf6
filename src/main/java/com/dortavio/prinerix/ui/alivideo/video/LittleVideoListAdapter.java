/*
 * Binds each short-video page: after the base adapter's own binding, it casts the item to
 * VideoBean and fills the author header, badges, location, appointment icons, like and comment
 * counts and description. It then attaches fresh click listeners that receive the adapter, author,
 * bean, holder and position. VideoHolder looks up every child view once when the page layout is
 * inflated. It hands the root, thumbnail, play icon and like views to the base adapter through
 * overridden getters. The logged-in account from BTAccount decides whether the item is the
 * viewer's own, which hides the avatar and greeting controls.
 */
package com.dortavio.prinerix.ui.alivideo.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.NumberUtil;
import com.tlink.prinerix.R;

import prinerix.alivideo.listener.AppointmentClickListener;
import app.prinerix.alivideo.ui.video.listener.CommentClickListener;
import app.prinerix.alivideo.ui.video.listener.DatingClickListener;
import app.prinerix.alivideo.ui.video.listener.HeadClickListener;
import prinerix.alivideo.listener.LikeClickListener;

import java.util.List;

/**
 *  短视频 <---> 数据集适配器
 *
 * */
public class LittleVideoListAdapter extends
        BaseVideoListAdapter<LittleVideoListAdapter.VideoHolder, BaseVideoSourceModel> {

    public static final String TAG = LittleVideoListAdapter.class.getSimpleName();

    public LittleVideoListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        // The base binding runs before the item-specific fields below, and every item in the data
        // list must be a VideoBean or the cast throws ClassCastException.
        super.onBindViewHolder(holder, position);

        VideoBean bean = (VideoBean) getDataList().get(position);

        UserInfo userInfo = bean.getUserInfo();
        // Stays false when the author is unknown, so a null userInfo still shows the avatar and
        // greeting controls.
        boolean isMe = false;

        if (userInfo != null){
            Account account = BTAccount.getInstance().getAccount();
            // Compares the two account ids; with no logged-in account the item is never treated as
            // the viewer's own.
            if (account != null && userInfo.getAccount_id() == account.getAccount_id()) {
                isMe = true;
            }
            // The avatar loads as a bitmap into the head icon, showing ic_header until it arrives;
            // the URL is wrapped in MyGlideUrl rather than passed as a plain string.
            RequestBuilder requestBuilder = Glide.with(context).asBitmap().placeholder(R.drawable.ic_header);
            MyGlideUrl glideUrl = new MyGlideUrl(bean.getUserInfo().getAvatar_168());
            requestBuilder.load(glideUrl).into(holder.headIcon);

            holder.nameText.setText(userInfo.getName());
            // Only account_type 3 shows the custom tag, whose text falls back to the str_admin
            // string when the custom field is empty.
            holder.customTagText.setVisibility(userInfo.getAccount_type() == 3 ? View.VISIBLE : View.GONE);
            holder.customTagText.setText(TextUtils.isEmpty(userInfo.getCustom()) ? context.getString(R.string.str_admin) : userInfo.getCustom());

            // At most one verification badge shows and the beauty one wins: beautyauth 1 with
            // realauth 1 shows only the beauty tag, while beautyauth 0 with realauth 1 shows the
            // face tag.
            boolean isShow = false;
            boolean isFaceAuthShow = false;

            //美颜认证
            if (userInfo.getBeautyauth() == 1) {
                isShow = true;
            }

            //有美颜认证的时候，不展示真人认证
            if (isShow == false && userInfo.getRealauth() == 1) {
                isFaceAuthShow = true;
            }

            holder.beautyTagText.setVisibility(isShow ? View.VISIBLE : View.GONE);
            holder.faceTagText.setVisibility(isFaceAuthShow ? View.VISIBLE : View.GONE);
            // owner_type 2 shows the VIP icon; below, sex 1 and 2 pick the male or female icon and
            // any other value hides it.
            holder.vipIcon.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);

            if (userInfo.getSex() == 1) {
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setImageResource(R.drawable.icon_male_white);
            } else if (userInfo.getSex() == 2) {
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setImageResource(R.drawable.icon_female_white);
            } else {
                holder.sexIcon.setVisibility(View.GONE);
            }


            // Same-city items show the formatted distance instead of the city name.
            if (bean.isIs_same_city()) {
                holder.cityText.setText(NumberUtil.formatDistance(bean.getDistance()));
            } else {
                holder.cityText.setText(bean.getCity());
            }

            holder.onlineText.setVisibility(bean.isIs_online() ? View.VISIBLE : View.GONE);
            // All three appointment icons are reset to GONE first because the holder is reused
            // across positions and the loop below only ever turns icons on. Codes 1, 2 and 3 each
            // reveal one icon, other codes are ignored, and an empty or null list leaves all three
            // hidden.
            holder.audioChatIcon.setVisibility(View.GONE);
            holder.videoChatIcon.setVisibility(View.GONE);
            holder.underlineIcon.setVisibility(View.GONE);

            //接受的约见方式
            List<AllLables.Lable> lableList = userInfo.getAcceptappointment();
            if (lableList == null || lableList.size() <= 0){
                //do nothing
            }else{
                for (AllLables.Lable tmp: lableList) {
                    if (tmp.getCode() == 1){ //语音
                        holder.audioChatIcon.setVisibility(View.VISIBLE);
                    }else if (tmp.getCode() == 2){   //视频
                        holder.videoChatIcon.setVisibility(View.VISIBLE);
                    }else if (tmp.getCode() == 3){
                        holder.underlineIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

        // Own items hide the avatar and the greeting icon and text.
        holder.headIcon.setVisibility(isMe ? View.GONE : View.VISIBLE);
        holder.datingIcon.setVisibility(isMe ? View.GONE : View.VISIBLE);
        holder.datingText.setVisibility(isMe ? View.GONE : View.VISIBLE);

        // An already-accosted item gets the gray icon and the already-touched label.
        holder.datingIcon.setImageResource(
                bean.isIs_accosted() ? R.drawable.icon_touch_gray : R.drawable.icon_touch_white);
        holder.datingText.setText(
                bean.isIs_accosted() ? R.string.str_already_touch : R.string.str_message_touch);

        holder.likeIcon.setImageResource(bean.isIs_digg() ? R.drawable.ic_like : R.drawable.ic_unlike);
        holder.likeText.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), bean.getDigg_cnt()));
        holder.commentText.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), bean.getComment_cnt()));
        // The description is read through the list field rather than getDataList(), so both must
        // hold the same item at this position.
        holder.descText.setText(list.get(position).getDescription());


        //点击事件处理
        holder.headIcon.setOnClickListener(new HeadClickListener(this, userInfo));
        holder.datingIcon.setOnClickListener(new DatingClickListener(this, userInfo, holder));
        holder.commentIcon.setOnClickListener(new CommentClickListener(this, userInfo, position, bean,holder, isMe));
        holder.likeIcon.setOnClickListener(new LikeClickListener(this, bean,holder, isMe));
        holder.acceptAppointmentLayout.setOnClickListener(new AppointmentClickListener(this, userInfo, holder));
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_viewpager, parent, false);
        return new VideoHolder(view);
    }

    /**
     * An inner, non-static class, so it can only be created through an adapter instance, as
     * onCreateViewHolder does.
     */
    public final class VideoHolder extends BaseVideoListAdapter.BaseHolder {

        public ViewGroup rootView;
        public ImageView thumbIcon;
        public ImageView playIcon;
        public FrameLayout playerView;

        public ImageView headIcon;
        public TextView nameText;
        public TextView customTagText;
        public TextView beautyTagText;
        public TextView faceTagText;
        public ImageView vipIcon;
        public ImageView sexIcon;
        public TextView cityText;
        public TextView onlineText;
        public LinearLayout acceptAppointmentLayout;
        public ImageView audioChatIcon;
        public ImageView videoChatIcon;
        public ImageView underlineIcon;
        public ImageView datingIcon;
        public TextView datingText;
        public ImageView likeIcon;
        public TextView likeText;
        public TextView commentText;
        public TextView descText;
        public ImageView commentIcon;

        public VideoHolder(@NonNull View root) {
            super(root);
            Log.d(TAG, "new PlayerManager");
            // Each view is looked up once here and kept in a field, so binding makes no
            // findViewById calls; an id missing from the layout leaves its field null.
            rootView = root.findViewById(R.id.root_view);

            headIcon = root.findViewById(R.id.iv_head);
            nameText = root.findViewById(R.id.tv_name);
            customTagText = root.findViewById(R.id.tv_custom_tag);
            beautyTagText = root.findViewById(R.id.tv_beauty_tag);
            faceTagText = root.findViewById(R.id.tv_face_tag);
            vipIcon = root.findViewById(R.id.iv_vip);
            sexIcon = root.findViewById(R.id.iv_sex);
            cityText = root.findViewById(R.id.tv_city);
            onlineText = root.findViewById(R.id.tv_online);
            acceptAppointmentLayout = root.findViewById(R.id.ll_acceptappointment);
            audioChatIcon = root.findViewById(R.id.iv_audio_chat);
            videoChatIcon = root.findViewById(R.id.iv_video_chat);
            underlineIcon = root.findViewById(R.id.iv_underline);
            datingIcon = root.findViewById(R.id.iv_dating);
            datingText = root.findViewById(R.id.tv_dating);
            likeIcon = root.findViewById(R.id.iv_like);
            likeText = root.findViewById(R.id.tv_like);
            commentText = root.findViewById(R.id.tv_comment);
            descText = root.findViewById(R.id.tv_desc);
            commentIcon = root.findViewById(R.id.iv_comment);

            thumbIcon = root.findViewById(R.id.iv_thumb);
            playIcon = root.findViewById(R.id.iv_play_icon);
            playerView = root.findViewById(R.id.player_view);
        }

        /**
         * These overrides let the base adapter class reach the root, thumbnail, like and play
         * views without knowing this layout.
         */
        @Override
        public ViewGroup getRootView() {
            return rootView;
        }

        @Override
        public ImageView getThumbIcon() {
            return thumbIcon;
        }

        @Override
        public ImageView getLikeIconView() {
            return likeIcon;
        }

        @Override
        public TextView getLikeTextView() {
            return likeText;
        }

        @Override
        public ImageView getPlayIcon() {
            return playIcon;
        }

        /**
         * The static accessors read the name text, like text and like icon of a given holder and
         * throw NullPointerException for a null holder.
         */
        public static TextView getNameText(VideoHolder holder) {
            return holder.nameText;
        }

        public static TextView getLikeText(VideoHolder holder) {
            return holder.likeText;
        }

        public static ImageView getLikeIcon(VideoHolder holder) {
            return holder.likeIcon;
        }
    }
}
