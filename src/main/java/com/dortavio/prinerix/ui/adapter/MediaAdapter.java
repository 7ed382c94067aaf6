/*
 * Binds a grid of photo and video items to square tiles and opens the right viewer when a tile is
 * tapped. Each bind works out whether the viewer owns the media by comparing the owner's account
 * id with the logged-in account. That result picks the thumbnail's blur, mask text, lock and fire
 * icons, and the label strip. Selection mode shows a check overlay on each tile and keeps each
 * item's checked flag in the MediaData objects, which getCheckedItems reads back. Taps go through
 * listener objects that call back into the static handleMediaClick, which builds either an image
 * preview list or a video list.
 */
package com.dortavio.prinerix.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.activity.VideoListActivity;
import com.dortavio.prinerix.ui.dialog.PhotoViewDialog;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.uilogic.LogicDataHolder;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.MediaCheckToggleClickListener;
import app.ui.listener2.MediaCheckChangeListener;
import app.ui.listener2.MediaItemClickListener;
import app.ui.listener2.MediaLongClickListener;
import app.ui.listener2.MediaDestroyLongClickListener;
import app.ui.listener2.MediaDropdownResponse;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Owned by the adapter: setData copies the caller's items into this list instead of keeping
     * the caller's list.
     */
    public List<MediaData> mediaList = new ArrayList<>();
    /**
     * Caps the rows shown and also picks the tile layout; with the default no cap applies and the
     * full-size layout is used.
     */
    public int maxItemCount = Integer.MAX_VALUE;
    /**
     * When true, every bound tile shows its light mask and checkbox; the field is read only on
     * bind.
     */
    public boolean selectionMode = false;
    /**
     * Owner of the media shown; when null, isMySelf is false for every item, so all items get the
     * viewer treatment.
     */
    public UserInfo userInfo;

    public MediaAdapter(Context context) {
        this.context = context;
    }

    // accessors used by the item listeners
    public static List<MediaData> getMediaList(MediaAdapter adapter) {
        return adapter.mediaList;
    }

    public static Context getContext(MediaAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemCount() {
        // With maxItemCount 3 and 10 items this returns 3, so only positions 0 to 2 are bound;
        // with 2 items it returns 2.
        return Math.min(maxItemCount, mediaList.size());
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when items are inserted or removed
        // above it.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Only one view type exists; its value reaches the holder constructor, which does not use
        // it.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates UserSquareViewHolder.
        UserSquareViewHolder holder = (UserSquareViewHolder) viewHolder;

        // 检查是否是自己的空间
        Account curAccount;
        // The current account is assigned inside the condition and is read only when userInfo is
        // non-null; with no logged-in account the result is false.
        boolean isMySelf = userInfo != null && (curAccount = BTAccount.getInstance().getAccount()) != null && userInfo.getAccount_id() == curAccount.getAccount_id();

        // 阅后即焚和私密
        if (mediaList.get(position).isIs_destory() && !isMySelf) {
            // Burn-after-read is checked before private, so an item with both flags gets this
            // branch. Both states mask and blur the tile; only the label tells burned from not yet
            // viewed.
            if (mediaList.get(position).isIs_destoryed()) {
                holder.maskLayout.setVisibility(View.VISIBLE);
                holder.maskText.setText(R.string.str_burned);
            } else {
                holder.maskLayout.setVisibility(View.VISIBLE);
                holder.maskText.setText(R.string.str_burn_after_read);
            }

            // Applied in order: crop to the view, blur with radius 25, then round the corners by
            // 5dp converted to pixels, so the rounding is not blurred away.
            MultiTransformation multi = new MultiTransformation(
                    new CenterCrop(),
                    new BlurTransformation(25),
                    new RoundedCornersTransformation(UtilSystem.dip2px(context, 5f), 0));
            Glide
                    .with(context)
                    .asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .load(new MyGlideUrl(mediaList.get(position).getImage_url()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(holder.thumbImage);
        } else if (mediaList.get(position).isIs_private() && !isMySelf) {
            // Another user's private item shows a clear tile once unlocked; while locked it is
            // blurred under a mask with no text.
            if (mediaList.get(position).isIs_unlocked()) {
                holder.maskLayout.setVisibility(View.GONE);
                // Clearing the text matters because holders are recycled and could still hold a
                // burn label from an earlier row.
                holder.maskText.setText("");
                MultiTransformation multi = new MultiTransformation(
                        new CenterCrop(),
                        new RoundedCornersTransformation(UtilSystem.dip2px(context, 5f), 0));
                Glide
                        .with(context)
                        .asBitmap()
                        .placeholder(R.drawable.bg_error)
                        .load(new MyGlideUrl(mediaList.get(position).getImage_url()))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(holder.thumbImage);
            } else {
                holder.maskLayout.setVisibility(View.VISIBLE);
                holder.maskText.setText("");
                MultiTransformation multi = new MultiTransformation(
                        new CenterCrop(),
                        new BlurTransformation(25),
                        new RoundedCornersTransformation(UtilSystem.dip2px(context, 5f), 0));
                Glide
                        .with(context)
                        .asBitmap()
                        .placeholder(R.drawable.bg_error)
                        .load(new MyGlideUrl(mediaList.get(position).getImage_url()))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(holder.thumbImage);
            }
        } else {
            // Own items and public items reach this branch, so the owner always sees clear
            // thumbnails, even for burn and private items.
            holder.maskLayout.setVisibility(View.GONE);
            holder.maskText.setText("");
            MultiTransformation multi = new MultiTransformation(
                    new CenterCrop(),
                    new RoundedCornersTransformation(UtilSystem.dip2px(context, 5f), 0));
            Glide
                    .with(context)
                    .asBitmap()
                    .placeholder(R.drawable.bg_error)
                    .load(new MyGlideUrl(mediaList.get(position).getImage_url()))
                    .apply(RequestOptions.bitmapTransform(multi))
                    .into(holder.thumbImage);

        }

        // 私密和阅后即焚状态
        if (isMySelf) {
            // The owner sees fire and lock only as flags on the item; the unlock icon is never
            // shown, because unlocking applies only to other viewers.
            holder.fireIcon.setVisibility(mediaList.get(position).isIs_destory() ? View.VISIBLE : View.GONE);
            holder.lockIcon.setVisibility(mediaList.get(position).isIs_private() ? View.VISIBLE : View.GONE);
            holder.unlockIcon.setVisibility(View.GONE);
        } else {
            holder.fireIcon.setVisibility(mediaList.get(position).isIs_destory() ? View.VISIBLE : View.GONE);

            // 解锁状态：锁定，解锁
            if (mediaList.get(position).isIs_private()) {
                // For a private item exactly one of lock or unlock is visible, chosen by the
                // unlocked flag.
                holder.lockIcon.setVisibility(!mediaList.get(position).isIs_unlocked() ? View.VISIBLE : View.GONE);
                holder.unlockIcon.setVisibility(mediaList.get(position).isIs_unlocked() ? View.VISIBLE : View.GONE);
            } else {
                holder.lockIcon.setVisibility(View.GONE);
                holder.unlockIcon.setVisibility(View.GONE);
            }
        }


        // 内容状态：审核中，封面，个人名片
        if (mediaList.get(position).getMedia_status() == 0) {
            // 审核中
            holder.thumbTagLayout.setVisibility(View.VISIBLE);
            // Status 0 is checked first, so the reviewing label wins over the cover and self tags.
            holder.thumbTagLayout.setBackgroundResource(R.drawable.border_solid_half_trans_mask);
            holder.thumbTagText.setText(R.string.str_reviewing);
        } else if (mediaList.get(position).isIs_cover() && mediaList.get(position).isIs_self()) {
            // An item that is both cover and self gets the cover label for the owner and the self
            // tag on a red mask for other viewers.
            if (isMySelf) {
                // 封面
                holder.thumbTagLayout.setVisibility(View.VISIBLE);
                holder.thumbTagLayout.setBackgroundResource(R.drawable.border_solid_half_trans_mask);
                holder.thumbTagText.setText(R.string.str_thumb);
            } else {
                // 个人名片
                holder.thumbTagLayout.setVisibility(View.VISIBLE);
                holder.thumbTagLayout.setBackgroundResource(R.drawable.border_solid_half_red_mask);
                holder.thumbTagText.setText(R.string.str_self_tag);
            }
        } else if (mediaList.get(position).isIs_cover()) {
            // 封面
            holder.thumbTagLayout.setVisibility(View.VISIBLE);
            holder.thumbTagLayout.setBackgroundResource(R.drawable.border_solid_half_trans_mask);
            holder.thumbTagText.setText(R.string.str_thumb);
        } else if (mediaList.get(position).isIs_self()) {
            // 个人名片
            holder.thumbTagLayout.setVisibility(View.VISIBLE);
            holder.thumbTagLayout.setBackgroundResource(R.drawable.border_solid_half_red_mask);
            holder.thumbTagText.setText(R.string.str_self_tag);
        } else {
            // Hidden explicitly so a recycled tile does not keep a label from its earlier item.
            holder.thumbTagLayout.setVisibility(View.GONE);
        }

        // Type 2 is the same value handleMediaClick treats as a video.
        holder.playIcon.setVisibility(mediaList.get(position).getMedia_type() == 2 ? View.VISIBLE : View.GONE);
        holder.lightMask.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // A new listener is attached on each bind and gets the holder, not the position.
        holder.lightMask.setOnClickListener(new MediaCheckToggleClickListener(this, holder));

        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked; otherwise restoring a recycled checkbox
        // would call the previous row's listener and change that item's checked flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mediaList.get(position).isCheck());
        holder.checkBox.setOnCheckedChangeListener(new MediaCheckChangeListener(this, position));

        // isMySelf is captured now, so a tap uses the ownership worked out at bind time.
        holder.rootView.setOnClickListener(new MediaItemClickListener(this, position, isMySelf));
        holder.rootView.setOnLongClickListener(new MediaLongClickListener(this));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed when the holder is created, so setMaxItemCount must be called before
        // any holders are made for the small layout to take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(maxItemCount == Integer.MAX_VALUE ? R.layout.item_media : R.layout.item_media_small, parent, false);
        return new UserSquareViewHolder(view, viewType);
    }

    public void setData(List<MediaData> mediaList, UserInfo userInfo) {
        // A null list is ignored and leaves both the items and userInfo unchanged; no notify call
        // is made here.
        if (mediaList == null) return;
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
        this.userInfo = userInfo;
    }

    /**
     * Every checked flag is cleared when entering or leaving selection mode; rows show the change
     * only after they are bound again.
     */
    public void setSelectionMode(boolean selection) {
        this.selectionMode = selection;
        for (MediaData data : this.mediaList) {
            data.setCheck(false);
        }
    }

    public void setMaxItemCount(int count) {
        this.maxItemCount = count;
    }

    /**
     * Scans the whole list, not only the capped count, and keeps list order; the result is a new
     * list, so changing it does not affect the adapter.
     */
    public List<MediaData> getCheckedItems() {
        List<MediaData> list = new ArrayList<>();
        for (MediaData data : mediaList) {
            if (data.isCheck()) {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * Holds the tile's child views so each bind does not have to look them up again.
     */
    public static class UserSquareViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout maskLayout;
        public TextView maskText;

        public RelativeLayout thumbTagLayout;
        public TextView thumbTagText;
        public ImageView thumbImage;
        public ImageView playIcon;
        public CheckBox checkBox;

        public View lightMask;
        public ImageView fireIcon;
        public ImageView lockIcon;
        public ImageView unlockIcon;

        public UserSquareViewHolder(View itemView, int viewType) {
            super(itemView);
            this.rootView = itemView;
            this.maskLayout = itemView.findViewById(R.id.rl_mask);
            this.lightMask = itemView.findViewById(R.id.rl_light_mask);
            this.maskText = itemView.findViewById(R.id.tv_mask);
            this.thumbTagLayout = itemView.findViewById(R.id.rl_thumb_tag);
            this.thumbTagText = itemView.findViewById(R.id.tv_thumb_tag);
            this.thumbImage = itemView.findViewById(R.id.iv_thumb);
            this.playIcon = itemView.findViewById(R.id.iv_play);
            this.checkBox = itemView.findViewById(R.id.radio);
            this.fireIcon = itemView.findViewById(R.id.iv_fire);
            this.lockIcon = itemView.findViewById(R.id.iv_lock);
            this.unlockIcon = itemView.findViewById(R.id.iv_unlock);
        }
    }

    /**
     * Static bridge that lets the listener classes reach the private instance method.
     */
    public static void handleMediaClick(MediaAdapter self, View view, int position, boolean isMySelf) {
        self.handleMediaClick(view, position, isMySelf);
    }

    private void handleMediaClick(View view, int position, boolean isMySelf) {
        // Only types 1 and 2 are handled; other types ignore the tap.
        MediaData data = mediaList.get(position);
        if (data.getMedia_type() == 1) {
            // Another user's private photo that is still locked opens the owner's dialog in the
            // centre of the screen, not the preview.
            if (!isMySelf && data.isIs_private() && !data.isIs_unlocked()) {
                PhotoViewDialog sheet = new PhotoViewDialog((Activity) context);
                sheet.showFor(userInfo);

                sheet.showAtLocation(view, Gravity.CENTER, 0, 0);

            } else {
                // Every item is added, videos too, so the list lines up with mediaList and
                // setIndex(position) points at the tapped item.
                List<ImageInfo> thumbList = new ArrayList<>();
                for (MediaData data1 : mediaList) {
                    ImageInfo taskInfo = new ImageInfo();

                    taskInfo.setThumbnailUrl(data1.getImage_url());
                    taskInfo.setOriginUrl(data1.getImage_url());

                    // For the owner only a and c are called, with false; for other viewers a
                    // through d get the item's burn and private flags.
                    if (isMySelf) {
                        taskInfo.a(false);
                        taskInfo.c(false);
                    } else {
                        taskInfo.a(data1.isIs_destory());
                        taskInfo.b(data1.isIs_destoryed());

                        taskInfo.c(data1.isIs_private());
                        taskInfo.d(data1.isIs_unlocked());
                    }

                    thumbList.add(taskInfo);
                }

                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(position)
                        .e(false)
                        .setFolderName("prinerix/photos")
                        .setImageInfoList(thumbList)
                        .setBigImageLongClickListener(new MediaDestroyLongClickListener(this))
                        .start();
            }
        } else if (data.getMedia_type() == 2) {
            // Stays 0 when no video's play URL matches. If several videos share the tapped URL,
            // the last one wins.
            int position_video = 0;
            List<VideoBean> videos = new ArrayList<>();
            // Only videos are collected. For example, with items [photo, video A, photo, video B],
            // tapping position 3 gives videos [A, B] and index 1.
            for (MediaData data1 : mediaList) {
                if (data1.getMedia_type() == 2) {
                    VideoBean bean = new VideoBean();
                    bean.setVideoId(data1.getVideoId());
                    bean.setFileUrl(data1.getPlay_url());
                    bean.setCoverUrl(data1.getImage_url());
                    bean.setComment_cnt(data1.getComment_cnt());
                    bean.setDigg_cnt(data1.getDigg_cnt());
                    bean.setIs_accosted(data1.isIs_accosted());
                    bean.setIs_digg(data1.isIs_digg());
                    bean.setIs_online(data1.isIs_online());
                    bean.setUserInfo(userInfo);
                    videos.add(bean);

                    if (TextUtils.equals(data1.getPlay_url(), data.getPlay_url())) {
                        position_video = videos.size() - 1;
                    }
                }
            }

            // The video list goes to the shared holder before the activity starts; the Intent
            // carries only the index.
            LogicDataHolder.getInstance().setVideos(videos);
            Intent intent = new Intent(context, VideoListActivity.class);
            intent.putExtra("position", position_video);
            context.startActivity(intent);
        }
    }

    private void showThumbMenu(int position, View view, boolean isMySelf) {
        // 视频不做操作
        if (mediaList.get(position).getMedia_type() == 2) return;

        //  非本人，不做操作
        if (!isMySelf) return;

        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.str_set_thumb));
        list.add(context.getString(R.string.str_cancel));

        LogicDropMenu.getInstance().showBottomMenu((Activity) context, view, list, 0, new MediaDropdownResponse(this, position));
    }
    
}
