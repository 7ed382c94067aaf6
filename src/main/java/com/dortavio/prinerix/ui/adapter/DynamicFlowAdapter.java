/*
 * Binds a feed of Dynamic posts into fixed-height cells inflated from item_dynamic_flow. Each cell
 * shows the author's avatar, name and online badge, the description, the like state, and one media
 * area: the first image, a video cover with its duration, or a grey block. onBindViewHolder sizes
 * the whole cell and its media area with the same image-ratio or video-orientation rule, then
 * attaches click listeners that receive this adapter and the bound post. The public static bridges
 * expose the private like-toggle and detail-opening logic, and both send a logged-out user to the
 * login screen first. Lists are refilled through setData and setTopics, and the caller must notify
 * the adapter afterwards.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.TimeFormater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.activity.DynamicDetailActivity;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.TextViewLinesUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener2.DynamicDiggResponse;
import app.ui.listener2.DynamicFlowActionClickListener;
import app.ui.listener2.DynamicFlowItemClickListener;
import app.ui.listener2.DynamicFlowUndoClickListener;
import app.ui.listener2.DynamicFlowUserClickListener;
import app.ui.listener2.DynamicLikeCallback;

import java.util.ArrayList;
import java.util.List;

public class DynamicFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for getItemCount and binding; setData refills it in place rather than replacing
     * the list object.
     */
    public List<Dynamic> dynamics = new ArrayList<>();
    public List<Topic> topics = new ArrayList<>();

    /**
     * Used for Glide loads, dp conversion, the login prompt and starting the detail screen.
     */
    public Context context;
    public boolean compact = false;

    public DynamicFlowAdapter(Context context) {
        this.context = context;
    }

    /**
     * These static bridges let code that holds only an adapter reference call the private
     * toggleDigg and openDetail, or read the adapter's context.
     */
    public static void toggleDiggFor(DynamicFlowAdapter adapter, Dynamic dynamic, ImageView imageView, TextView textView) {
        adapter.toggleDigg(dynamic, imageView, textView);
    }

    public static void openDetailFor(DynamicFlowAdapter adapter, Dynamic dynamic, boolean showComment) {
        adapter.openDetail(dynamic, showComment);
    }

    public static Context contextOf(DynamicFlowAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_dynamic_flow, parent, false);

        return new ViewHolder(view, viewType);
    }


    /**
     * Binds one post in this order: measure the description, size the root cell, fill the header,
     * pick the media branch, show the like state, then attach listeners. The position is stored on
     * the holder so the like listener, which receives the holder, can read it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        ViewHolder holder = (ViewHolder) holder0;
        holder.position = position;
        // 获得数据

        Dynamic dynamic = dynamics.get(position);
        // A null post or missing author returns before any view is touched, so a recycled cell
        // keeps whatever it last showed.
        if (dynamic == null) return;

        UserInfo userInfo = dynamic.getUserInfo();
        if (userInfo == null) return;

        String description = dynamic.getDaily_desc();

        // The text is set before measuring so that the line count below reflects this post and not
        // the recycled one.
        holder.contentText.setText(description);

        // 两行、一行 文字模式

        int visibleLine = TextViewLinesUtil.countVisibleLines(holder.contentText, UtilSystem.dp2px(context, 140));
        // Clamped to 1..2 lines; each line adds 18dp to the cell, and a count of zero still
        // reserves one line.
        visibleLine = Math.min(visibleLine, 2);
        visibleLine = Math.max(visibleLine, 1);

        // Root height is media height plus 18dp per text line plus 56dp, and the media height must
        // equal the one set on the thumb or video area below. Example: a square image gives 160 +
        // 18×2 + 56 = 252dp for two lines.
        if (dynamic.getImage_list() != null && dynamic.getImage_list().size() > 0) {
            int imageWidth = dynamic.getImage_list().get(0).getWidth();
            int imageHeight = dynamic.getImage_list().get(0).getHeight();

            // A zero dimension skips the ratio and uses a fixed 240dp media height, so no division
            // by zero is done.
            if(imageWidth == 0 || imageHeight == 0 ){
                ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
                layoutParams.height = UtilSystem.dp2px(context, 240) + UtilSystem.dp2px(context, 18) * visibleLine + UtilSystem.dp2px(context, 56);
                holder.rootView.setLayoutParams(layoutParams);
            }else{
                // The height/width ratio is clamped to [1, 1.5] and multiplied by 160dp. A
                // 1080×1920 image gives 1.78 → 1.5 → 240dp; a 1920×1080 image gives 0.56 → 1 →
                // 160dp. A landscape image therefore never gets a shorter cell than a square one.
                double ratio = MathHelper.divideDouble(imageHeight, imageWidth);
                ratio = Math.min(1.5, ratio);
                ratio = Math.max(1, ratio);

                ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
                layoutParams.height = (int) MathHelper.multiplyDouble(UtilSystem.dp2px(context, 160), ratio) + UtilSystem.dp2px(context, 18) * visibleLine + UtilSystem.dp2px(context, 56);
                holder.rootView.setLayoutParams(layoutParams);
            }
        } else if(dynamic.getVideo() != null && !TextUtils.isEmpty(dynamic.getVideo().getFileUrl())){
            // The width/height ratio at or below 0.75 counts as portrait and uses 246dp, otherwise
            // 180dp. For example, 720×1280 gives 0.5625 → 246dp and 1280×720 gives 1.78 → 180dp.
            // Float division by a zero height yields Infinity or NaN, which both fail the <= test,
            // so the explicit zero checks route those videos to 246dp.
            double ratio = (float) dynamic.getVideo().getWidth() / (float) dynamic.getVideo().getHeight();
            if (ratio <= 0.75 || dynamic.getVideo().getWidth() == 0
                    || dynamic.getVideo().getHeight() == 0
            ) {
                // long video
                ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
                layoutParams.height = UtilSystem.dp2px(context, 246) + UtilSystem.dp2px(context, 18) * visibleLine + UtilSystem.dp2px(context, 56);
                holder.rootView.setLayoutParams(layoutParams);
            }else {
                // video
                ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
                layoutParams.height = UtilSystem.dp2px(context, 180) + UtilSystem.dp2px(context, 18) * visibleLine + UtilSystem.dp2px(context, 56);
                holder.rootView.setLayoutParams(layoutParams);
            }
        }else {
            // With no media the cell reserves a 160dp block, matching the grey placeholder height
            // set further down.
            ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
            layoutParams.height = UtilSystem.dp2px(context, 160) + UtilSystem.dp2px(context, 18) * visibleLine + UtilSystem.dp2px(context, 56);
            holder.rootView.setLayoutParams(layoutParams);
        }

        holder.headLayout.setVisibility(View.VISIBLE);

        // 头像
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(userInfo.getAvatar_300())).into(holder.avatar);

        holder.nameText.setText(userInfo.getName());

        // 在线
        holder.onlineBadge.setVisibility(dynamic.isIs_online() ? View.VISIBLE : View.GONE);

        // The branch order matches the sizing above: images win over video, and video needs a
        // non-empty file URL. Each branch sets both visibilities so a recycled cell never keeps
        // the previous post's media area.
        if (dynamic.getImage_list() != null && dynamic.getImage_list().size() > 0) {
            holder.thumbLayout.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.GONE);
            // The hue's "0x" is swapped for "#" before parsing, so "0xFFAA00" becomes "#FFAA00",
            // and an empty hue falls back to light grey. Color.parseColor throws
            // IllegalArgumentException for text it cannot read.
            RequestOptions headImageOptions = RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop()))
                    .placeholder(new ColorDrawable(Color.parseColor(!TextUtils.isEmpty(dynamic.getImage_list().get(0).getPhoto_hue()) ? dynamic.getImage_list().get(0).getPhoto_hue().replace("0x", "#") : "#E8E8E8")))
                    .error(R.drawable.bg_error2);

            // Same clamp as the root sizing, applied to the thumbnail alone without the text
            // allowance.
            int imageWidth = dynamic.getImage_list().get(0).getWidth();
            int imageHeight = dynamic.getImage_list().get(0).getHeight();
            if(imageWidth == 0 || imageHeight == 0 ){
                ViewGroup.LayoutParams layoutParams = holder.thumb.getLayoutParams();
                layoutParams.height = UtilSystem.dp2px(context, 240);
                holder.thumb.setLayoutParams(layoutParams);
            }else{
                double ratio = MathHelper.divideDouble(imageHeight, imageWidth);
                ratio = Math.min(1.5, ratio);
                ratio = Math.max(1, ratio);
                ViewGroup.LayoutParams layoutParams = holder.thumb.getLayoutParams();
                layoutParams.height = (int) MathHelper.multiplyDouble(UtilSystem.dp2px(context, 160), ratio);
                holder.thumb.setLayoutParams(layoutParams);
            }
            Glide.with(context).load(new MyGlideUrl(dynamic.getImage_list().get(0).getCompress_image())).apply(headImageOptions).into(holder.thumb);
        } else if(dynamic.getVideo() != null && !TextUtils.isEmpty(dynamic.getVideo().getFileUrl())) {
            holder.thumbLayout.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.VISIBLE);

            double ratio = (float) dynamic.getVideo().getWidth() / (float) dynamic.getVideo().getHeight();
            if (ratio <= 0.75 || dynamic.getVideo().getWidth() == 0
                    || dynamic.getVideo().getHeight() == 0
            ) {
                // long video
                ViewGroup.LayoutParams layoutParams = holder.videoLayout.getLayoutParams();
                // Width is reset to MATCH_PARENT on every bind along with the
                // orientation-dependent height.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = UtilSystem.dp2px(context, 246);
                holder.videoLayout.setLayoutParams(layoutParams);
            }else {
                // video
                ViewGroup.LayoutParams layoutParams = holder.videoLayout.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = UtilSystem.dp2px(context, 180);
                holder.videoLayout.setLayoutParams(layoutParams);
            }

            // A dark placeholder fills the cover area until the cover URL loads.
            RequestOptions videoImageOptions = RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop()))
                    .placeholder(new ColorDrawable(Color.parseColor("#1f1f1f")))
                    .error(R.drawable.bg_error2);
            Glide.with(context).load(new MyGlideUrl(dynamic.getVideo().getCoverUrl())).apply(videoImageOptions).into(holder.coverImage);
            holder.durationText.setText(TimeFormater.formatMs(dynamic.getVideo().getDuration()));
        } else {
            holder.thumbLayout.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.thumb.getLayoutParams();
            layoutParams.height = UtilSystem.dp2px(context, 160);
            holder.thumb.setLayoutParams(layoutParams);
            // The grey drawable is loaded through Glide rather than set directly, so it replaces
            // any request still pending on this ImageView from an earlier bind.
            int color = Color.parseColor("#E8E8E8"); // 浅灰色
            Glide.with(context).load(new ColorDrawable(color)).into(holder.thumb);
        }

        // The icon follows isIs_digg, and the count is formatted through NumberUtil with zero
        // decimal places.
        if(dynamic.isIs_digg()){
            holder.likeIcon.setImageResource(R.drawable.ic_like_gradient);
        }else{
            holder.likeIcon.setImageResource(R.drawable.sc_ic_heart_gray);
        }
        holder.likeCount.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), dynamic.getDigg_cnt()));

        // digg
        holder.likeLayout.setOnClickListener(new DynamicFlowItemClickListener(this, dynamic, holder));

        // All four listeners are recreated on each bind so they carry this post rather than a
        // recycled one; only the like listener also receives the holder.
        holder.thumbLayout.setOnClickListener(new DynamicFlowActionClickListener(this, dynamic));

        //头像点击事件
        holder.avatar.setOnClickListener(new DynamicFlowUserClickListener(this, userInfo));

        holder.rootView.setOnClickListener(new DynamicFlowUndoClickListener(this, dynamic));
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter has a single view type, so the viewType handed to the holder is always 1.
        return 1;
    }

    @Override
    public int getItemCount() {
        return dynamics.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * A null list is ignored and leaves the current items; otherwise the contents are copied into
     * the adapter's own list. No observer is notified here.
     */
    public void setData(List<Dynamic> data) {
        if(data == null){
            return;
        }

        dynamics.clear();
        dynamics.addAll(data);
    }

    public void setCompact(boolean compact){
        this.compact = compact;
    }

    /**
     * Same null and copy rules as setData, applied to the topic list.
     */
    public void setTopics(List<Topic> topics) {
        if(topics == null){
            return;
        }

        this.topics.clear();
        this.topics.addAll(topics);
    }

    /**
     * The double-click guard runs before the login check, so a rapid repeat tap is dropped before
     * any login prompt. The post goes as the "dynamic" extra, which compiles only if Dynamic is
     * Parcelable or Serializable, and "show_comment" carries the flag.
     */
    private void openDetail(Dynamic dynamic, boolean showComment) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(context, "");
            return;
        }

        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("show_comment", showComment);
        intent.putExtra("dynamic", dynamic);
        context.startActivity(intent);
    }

    /**
     * Views are looked up once per inflation; only position changes between binds.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public FrameLayout playerContainer;

        public RelativeLayout headLayout;
        public ImageView avatar;
        public ImageView onlineBadge;
        public RelativeLayout thumbLayout;
        public ImageView thumb;
        public RelativeLayout videoLayout;
        public ImageView coverImage;
        public TextView durationText;
        public TextView nameText;
        public TextView contentText;

        public RelativeLayout likeLayout;
        public ImageView likeIcon;
        public TextView likeCount;

        public int position;

        public ViewHolder(View rootView, int type) {
            super(rootView);
            this.rootView = rootView;

            playerContainer = rootView.findViewById(R.id.player_container);

            headLayout = rootView.findViewById(R.id.rl_head);
            avatar = rootView.findViewById(R.id.iv_head);
            onlineBadge = rootView.findViewById(R.id.iv_online);
            thumbLayout = rootView.findViewById(R.id.rl_thumb);
            thumb = rootView.findViewById(R.id.iv_thumb);
            videoLayout = rootView.findViewById(R.id.rl_video);
            coverImage = rootView.findViewById(R.id.iv_cover);
            durationText = rootView.findViewById(R.id.tv_duration);
            nameText = rootView.findViewById(R.id.tv_name);
            // This id comes from io.rong.imkit.R, so item_dynamic_flow must use that id for the
            // description view, or contentText is null and setText throws during binding.
            contentText = rootView.findViewById(io.rong.imkit.R.id.tv_content);

            likeLayout = rootView.findViewById(R.id.rl_like);
            likeIcon = rootView.findViewById(R.id.iv_like);
            likeCount = rootView.findViewById(R.id.tv_like);

            // The tag stores the holder on the root view so code holding only the view can get
            // back to it.
            rootView.setTag(this);
        }
    }

    /**
     * The login check comes before the null check, and the loading dialog is shown before the
     * request. A post not yet liked is sent with 1 and DynamicDiggResponse, a liked one with 0 and
     * DynamicLikeCallback; each callback gets this adapter, the post, the count text and the icon.
     */
    private void toggleDigg(Dynamic dynamic, ImageView imageView, TextView textView) {
        if(!BTAccount.getInstance().isLoggedIn()){
            BTAccount.getInstance().openLogin(context, "");
            return;
        }

        if (dynamic == null)
            return;

        // 弹出菊花
        XLoadingDialog.with(context).show();

        if (!dynamic.isIs_digg()) {
            // 未digg
            BTMarket.getInstance().diggCreation(dynamic.getDaily_id(), 1, new DynamicDiggResponse(this, dynamic, textView, imageView));
        } else {
            BTMarket.getInstance().diggCreation(dynamic.getDaily_id(), 0, new DynamicLikeCallback(this, dynamic, textView, imageView));
        }
    }
}
