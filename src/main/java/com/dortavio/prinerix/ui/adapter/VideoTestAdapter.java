/*
 * Binds a list of video posts to RecyclerView rows built from one item layout. Each row shows the
 * author's avatar, name, badges, city, relative post time, expandable text, cover image, and like
 * and comment counts. setData and setTopics copy the caller's lists into this adapter's own lists,
 * and onBindViewHolder reads those lists by position; the topic strip appears only in the first
 * row. Each bind attaches new click listener objects that hold this adapter, and the static
 * accessors give those listeners the context and the private item-click and chat methods. A
 * private chat is opened through RongIM, keyed by the post author's account id.
 */
package com.dortavio.prinerix.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.AllLables;
import com.dortavio.prinerix.trans.data.Topic;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.tlink.prinerix.R;

import com.dortavio.prinerix.ui.adapter.listener.ContentLinkClickListener;
import com.dortavio.prinerix.ui.adapter.listener.LikeClickListener;
import com.dortavio.prinerix.ui.adapter.listener.ActionClickListener;
import com.dortavio.prinerix.ui.adapter.listener.MoreClickListener;
import com.dortavio.prinerix.ui.adapter.listener.ThumbClickListener;
import com.dortavio.prinerix.ui.adapter.listener.ItemClickListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for every Glide request, for the topic strip's layout manager and adapter, and as the
     * host context for starting a RongIM conversation.
     */
    public Context context;


    public VideoTestAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * The same list object is kept for the adapter's lifetime; setData empties and refills it
     * rather than replacing it.
     */
    public List<com.dortavio.prinerix.trans.data.VideoBean> videoBeans = new ArrayList<>();
    public List<Topic> topics = new ArrayList<>();

    // Entry points used by the click listeners
    public static Context accessContext(VideoTestAdapter adapter) {
        return adapter.context;
    }

    /**
     * Forwards to the private onItemClick so a listener class outside this adapter can trigger it.
     */
    public static void callItemClick(VideoTestAdapter adapter, com.dortavio.prinerix.trans.data.VideoBean video) {
        adapter.onItemClick(video);
    }

    /**
     * Forwards to the private startPrivateChat, which needs the post's user info to be present.
     */
    public static void callStartPrivateChat(VideoTestAdapter adapter, com.dortavio.prinerix.trans.data.VideoBean video) {
        adapter.startPrivateChat(video);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic, parent, false);
        // getItemViewType returns 1 for every position, so viewType here is always 1.
        return new ViewHolder(view, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderTemp, int position) {
        ViewHolder holder = (ViewHolder) holderTemp;
        // Records the bound position on the holder, since the holder itself carries no other
        // index.
        holder.mPosition = position;
        com.dortavio.prinerix.trans.data.VideoBean video = videoBeans.get(position);
        // On a null post or a null author, binding stops early, and the recycled holder keeps
        // whatever an earlier bind left in it.
        if(null == video){
            return;
        }


        UserInfo userInfo = video.getUserInfo();
        if(null == userInfo){
            return;
        }

        Account account = BTAccount.getInstance().getAccount();
        boolean isMe = false;
        // isMe is true only when someone is logged in and that account id equals the post author's
        // id; it later hides the action text on the user's own posts.
        if(null != account && userInfo.getAccount_id() == account.getAccount_id()){
            isMe = true;
        }


        // The topic strip appears only in row 0 and only when topics is non-empty; every other row
        // hides it, which also clears it from recycled holders that once showed row 0.
        if (position == 0 && null != topics && topics.size()>0) {
            holder.topicLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager selectTopicLinearLayoutManager = new LinearLayoutManager(context);
            selectTopicLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.topicList.setLayoutManager(selectTopicLinearLayoutManager);
            holder.topicList.setItemAnimator(new DefaultItemAnimator());
            holder.topicList.setFocusableInTouchMode(false);
            // The topic adapter is created once per holder and reused on later binds, while the
            // layout manager is rebuilt on each bind.
            if (null == holder.topicAdapter) {
                holder.topicAdapter = new TopicTagAdapter(context);
            }
            holder.topicAdapter.setData(topics);
            holder.topicList.setAdapter(holder.topicAdapter);
            holder.topicList.setVisibility(View.VISIBLE);
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }

        // 头像
        Glide.with(context).asBitmap().placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(userInfo.getAvatar_300())).into(holder.headImage);

        holder.nameText.setText(userInfo.getName());

        boolean isBeauty = false;
        boolean isInternet = false;
        if (userInfo.getBeautyauth() == 1) {
            isBeauty = true;
        }

        // The two badges are exclusive and the beauty badge wins: with beautyauth 1 and realauth 1
        // only beautyTag shows, and with beautyauth 0 and realauth 1 only faceTag shows.
        if (!isBeauty && userInfo.getRealauth() == 1) {
            isInternet = true;
        }

        holder.beautyTag.setVisibility(isBeauty?View.VISIBLE:View.GONE);
        holder.faceTag.setVisibility(isInternet?View.VISIBLE:View.GONE);
        // The VIP icon shows only when owner_type is 2.
        holder.vipIcon.setVisibility(userInfo.getOwner_type()==2?View.VISIBLE:View.GONE);
        holder.placeLayout.setVisibility(TextUtils.isEmpty(video.getCity())?View.GONE:View.VISIBLE);
        holder.placeText.setText(video.getCity());
        holder.actionText.setVisibility(isMe?View.GONE:View.VISIBLE);

        Date date;
        String time;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // The first 19 characters cover the date and time down to the seconds.
            // SimpleDateFormat.parse(String) reads from the start of the text, so the appended
            // suffix is not matched by the pattern. A null or shorter creation time throws, and
            // the catch leaves timeText unchanged.
            String timeStr = video.getCreationTime().substring(0, 19) + "Z";
            date = simpleDateFormat.parse(timeStr);
            time = TimeCountUtil.formatTimeAgo(date);
            holder.timeText.setText(time);
        } catch (Exception e) {

        }

        String content = "";
        // Each label becomes one bracketed segment in front of the description. For example,
        // labels A and B give "[#A ](jump topic)[#B ](jump topic)" followed by the description
        // text.
        if(null != userInfo.getAcceptappointment() && userInfo.getAcceptappointment().size() > 0) {
            content = "";
            for (int i = 0; i < userInfo.getAcceptappointment().size(); i++) {
                content = content + "[#" + ((AllLables.Lable) userInfo.getAcceptappointment().get(i)).getName() + " ](jump topic)";
            }
        }
        content = content + video.getDescription();
        for(int i = 0 ; i < video.getComment_cnt() ; i++){
            content = content + video.getDescription();
        }
        holder.contentText.setContent(content);
        // The second argument is false. The callback forwards to onItemClick for any status other
        // than STATUS_CONTRACT.
        holder.contentText.setExpandOrContractClickListener(status -> {
            if (!status.equals(StatusType.STATUS_CONTRACT)) {
                onItemClick(video);
            }
        }, false);
        holder.contentText.setLinkClickListener(new ContentLinkClickListener(this));

        // The image grid and the thumbnail block are hidden on every bind, so only the video block
        // can show media; its visibility depends on whether a cover URL exists.
        holder.imageLayout.setVisibility(View.GONE);
        holder.thumbLayout.setVisibility(View.GONE);
        if(TextUtils.isEmpty(video.getCoverUrl())){
            holder.videoLayout.setVisibility(View.GONE);
        } else {
            holder.videoLayout.setVisibility(View.VISIBLE);

            // The same center-crop transformation and original-size override serve both requests
            // below. SIZE_ORIGINAL makes Glide decode at the source image's dimensions instead of
            // the view's size.
            MultiTransformation centerCrop = new MultiTransformation<>(new CenterCrop());
            Glide.with(context).asBitmap().placeholder(R.drawable.bg_error).load(new MyGlideUrl(video.getCoverUrl())).apply(RequestOptions.bitmapTransform(centerCrop).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(holder.thumbImage);

            Glide.with(context).asBitmap().placeholder(R.drawable.bg_error).load(new MyGlideUrl(video.getCoverUrl())).apply(RequestOptions.bitmapTransform(centerCrop).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)).into(holder.coverImage);
        }

        holder.likeIcon.setImageResource(video.isIs_digg()?R.drawable.ic_like:R.drawable.icon_heart_black);
        // Both counts use a zero-decimal format, so the compact form shows no fractional digits.
        holder.likeText.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), video.getDigg_cnt()));
        holder.commentText.setText(NumberUtil.formatCompactCount(context, NumberUtil.decimalFormatForPlaces(0), video.getComment_cnt()));

        // New listener instances are created on every bind, so a recycled holder always points at
        // the post now bound to it.
        holder.likeLayout.setOnClickListener(new LikeClickListener(this));
        holder.actionText.setOnClickListener(new ActionClickListener(this, video));
        holder.moreIcon.setOnClickListener(new MoreClickListener(this));
        holder.thumbLayout.setOnClickListener(new ThumbClickListener(this, video));
        holder.rootView.setOnClickListener(new ItemClickListener(this, video));
    }

    private void onItemClick(com.dortavio.prinerix.trans.data.VideoBean video) {
        if (!NoDoubleClickUtils.isDoubleClick()) {
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows videoBeans alone; topics add no rows of their own.
        return videoBeans.size();
    }

    public void setData(List<com.dortavio.prinerix.trans.data.VideoBean> videoBeans) {
        // A null list is ignored and the current rows stay. Neither setter notifies the
        // RecyclerView, so a notify call is needed before the change shows.
        if (null == videoBeans) {
            return;
        }
        this.videoBeans.clear();
        // Copies the elements, so later changes to the caller's list do not reach this adapter.
        this.videoBeans.addAll(videoBeans);
    }

    public void setTopics(List<Topic> topics) {
        if (null == topics) {
            return;
        }
        this.topics.clear();
        this.topics.addAll(topics);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever the rows above it change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written on each bind in onBindViewHolder; the constructor leaves it at 0.
         */
        public int mPosition;

        public View rootView;
        public FrameLayout playerContainer;
        public RelativeLayout topicLayout;
        public RecyclerView topicList;
        public TopicTagAdapter topicAdapter;
        public ImageView headImage;
        public RelativeLayout thumbLayout;
        public ImageView thumbImage;
        public RelativeLayout videoLayout;
        public ImageView coverImage;
        public RelativeLayout imageLayout;
        public RecyclerView imageList;
        public ImageDisplayAdapter imageDisplayAdapter;
        public TextView nameText;
        public TextView beautyTag;
        public TextView faceTag;
        public ImageView vipIcon;
        public TextView actionText;
        public ImageView moreIcon;
        public TextView timeText;
        public RelativeLayout placeLayout;
        public TextView placeText;
        public ExpandableTextView contentText;
        public RelativeLayout likeLayout;
        public ImageView likeIcon;
        public TextView likeText;
        public RelativeLayout commentLayout;
        public ImageView commentIcon;
        public TextView commentText;


        /**
         * The type argument is not read. All views are looked up once here and reused for every
         * later bind of this holder.
         */
        public ViewHolder(View itemView, int type) {
            super(itemView);
            this.rootView = itemView;

            playerContainer = itemView.findViewById(R.id.player_container);
            topicLayout = itemView.findViewById(R.id.rl_topic);
            topicList = itemView.findViewById(R.id.rv_topic);
            headImage = itemView.findViewById(R.id.iv_head);
            thumbLayout = itemView.findViewById(R.id.rl_thumb);
            thumbImage = itemView.findViewById(R.id.iv_thumb);
            videoLayout = itemView.findViewById(R.id.rl_video);
            coverImage = itemView.findViewById(R.id.iv_cover);
            imageLayout = itemView.findViewById(R.id.rl_image);
            imageList = itemView.findViewById(R.id.rv_image);
            nameText = itemView.findViewById(R.id.tv_name);
            beautyTag = itemView.findViewById(R.id.tv_beauty_tag);
            faceTag = itemView.findViewById(R.id.tv_face_tag);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            actionText = itemView.findViewById(R.id.tv_action);
            moreIcon = itemView.findViewById(R.id.iv_more);
            timeText = itemView.findViewById(R.id.tv_time);
            placeLayout = itemView.findViewById(R.id.rl_place);
            placeText = itemView.findViewById(R.id.tv_place);
            // This id is taken from the RongIM kit's R class rather than the app's R class.
            contentText =  itemView.findViewById(io.rong.imkit.R.id.tv_content);
            likeLayout = itemView.findViewById(R.id.rl_like);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeText = itemView.findViewById(R.id.tv_like);
            commentLayout = itemView.findViewById(R.id.rl_comment);
            commentIcon = itemView.findViewById(R.id.iv_comment);
            commentText = itemView.findViewById(R.id.tv_comment);

            // Storing the holder as the root view's tag lets code that only has the view get back
            // to the holder.
            itemView.setTag(this);
        }
    }










    private void startPrivateChat(com.dortavio.prinerix.trans.data.VideoBean data) {
        // The RongIM user id is the author's account id turned into a string by concatenation, and
        // the avatar URL string is parsed into a Uri.
        io.rong.imlib.model.UserInfo userInfo = new io.rong.imlib.model.UserInfo(""+data.getUserInfo().getAccount_id(), data.getUserInfo().getName(), Uri.parse(data.getUserInfo().getAvatar_300()));
        // The cache is refreshed first, so RongIM holds the peer's name and avatar before the
        // conversation opens with the same id and the author's name as its title.
        RongIM.getInstance().refreshUserInfoCache(userInfo);
        RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, ""+data.getUserInfo().getAccount_id(), data.getUserInfo().getName());
    }

}
