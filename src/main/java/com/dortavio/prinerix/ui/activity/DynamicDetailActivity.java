/*
 * Shows one post, read from the "dynamic" Intent extra, as a detail page. The page has an author
 * header, text with topic links, one image, an image grid or a video, like and comment counters,
 * and a single comment tab. onCreate reads the extras, builds the comment pager, creates and
 * configures an embedded video player, then binds the post. onNewIntent and LogicDynamic change
 * events rebind the same views, and binding ends with a visible-rect check that loads the video
 * only when its container is fully on screen. While the page is open, system brightness is
 * switched to manual mode; onDestroy restores the saved mode.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.util.TimeFormater;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dortavio.prinerix.constants.LittleVideoParamConfig;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Dynamic;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.BaseFragmentPagerAdapter;
import com.dortavio.prinerix.ui.adapter.ImageDisplayAdapter;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.fragment.DynamicCommentFragment;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicDynamic;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.DynamicDetailPlayerInfoListener;
import app.ui.listener.DynamicBrightnessListener;
import app.ui.listener.DynamicDetailMenuListener;
import app.ui.listener.DynamicFollowResponse;
import app.ui.listener.UnfollowResponse2;
import app.ui.listener.DeleteDynamicClickListener;
import app.ui.listener.DismissClickListener;
import app.ui.listener.DynamicLikeCallback;
import app.ui.listener.DynamicUnlikeCallback;
import app.ui.listener.DynamicDetailBackListener;
import app.ui.listener.DynamicDetailOffsetListener;
import app.ui.listener.DynamicDetailLinkListener;
import app.ui.listener.DynamicLockPortraitListener;
import app.ui.listener.DynamicOrientationListener;
import app.ui.listener.DynamicRenderingStartListener;
import app.ui.listener.DynamicPlayButtonListener;
import app.ui.listener.DynamicCompletionListener;
import app.ui.listener.DynamicPlayerStateListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Registers with LogicDynamic so updates to the same post made elsewhere reach onDynamicChanged.
 * Registration happens in onCreate and removal in onDestroy. The public static helpers near the
 * end expose fields and private methods to code holding an activity reference.
 */
public class DynamicDetailActivity extends BaseActivity implements LogicDynamic.IDynamicListener {

    /**
     * The bound views below are filled by ButterKnife.bind in onCreate, after setContentView, and
     * are null before that call.
     */
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.appbar)
    public AppBarLayout mAppBar;
    @BindView(R.id.tab_bar)
    public RelativeLayout mTabBar;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.rl_comment_edit)
    public RelativeLayout mCommentEditRl;

    //header
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.tv_custom_tag)
    public TextView mCustomTv;
    @BindView(R.id.iv_head_small)
    public ImageView mHeadIvSmall;
    @BindView(R.id.tv_nickname_small)
    public TextView mNickNameTvSmall;
    @BindView(R.id.tv_nickname)
    public TextView mNickNameTv;
    @BindView(R.id.tv_age)
    public TextView mAgeTv;
    @BindView(R.id.tv_beauty_tag)
    public TextView mBeautyTv;
    @BindView(R.id.tv_face_tag)
    public TextView mFaceTv;
    @BindView(R.id.iv_online)
    public ImageView mOnlineIv;
    @BindView(R.id.iv_vip)
    public ImageView mVipIv;
    @BindView(R.id.iv_sex)
    public ImageView mSexIv;
    @BindView(R.id.rl_sex)
    public RelativeLayout mSexRl;
    @BindView(R.id.rl_place)
    public RelativeLayout mPlaceRl;
    @BindView(R.id.tv_place)
    public TextView mPlaceTv;
    @BindView(R.id.tv_time)
    public TextView mTimeTv;
    @BindView(R.id.btn_chat)
    public TextView mChatBtn;
    /**
     * This id and the next are resolved through the chat kit's R class rather than the app's, so
     * the layout must declare views under those names.
     */
    @BindView(io.rong.imkit.R.id.tv_content)
    public ExpandableTextView mContentTv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.child_view)
    public View mChildView;
    @BindView(R.id.rl_thumb)
    public RelativeLayout mThumbRl;
    @BindView(R.id.iv_thumb)
    public ImageView mThumbIv;
    @BindView(R.id.rl_video)
    public RelativeLayout mVideoRl;
    @BindView(R.id.tv_duration)
    public TextView mDurationTv;
    @BindView(R.id.rl_image)
    public RelativeLayout mImageRl;
    @BindView(R.id.rv_image)
    public RecyclerView mImageRv;
    @BindView(R.id.iv_more)
    public ImageView mMoreIv;
    //播放视图容器
    @BindView(R.id.player_container)
    public FrameLayout mPlayerContainer;
    /**
     * Video cover. It stays visible until setScreenModeLayout puts the player back into the small
     * container, which hides it.
     */
    @BindView(R.id.iv_cover)
    public ImageView mCoverIv;

    @BindView(R.id.rl_like)
    public RelativeLayout mLikeRl;
    @BindView(R.id.iv_like)
    public ImageView mLikeIv;
    @BindView(R.id.tv_like)
    public TextView mLikeTv;
    @BindView(R.id.rl_comment)
    public RelativeLayout mCommentRl;
    @BindView(R.id.iv_comment)
    public ImageView mCommentIv;
    @BindView(R.id.tv_comment)
    public TextView mCommentTv;

    /**
     * Hosts the player in full-screen mode. The player is appended as the last child there, so it
     * draws over the rest of the page.
     */
    @BindView(R.id.root_view)
    public FrameLayout mRootView;

    /**
     * In this class it is written only by setVerticalOffset and read only by getVerticalOffset.
     */
    public int verticalOffset = 0;
    public ImageDisplayAdapter imageAdapter;

    /**
     * Created in initPlayerView and set to null when destroyed on back press or in onDestroy,
     * which is why the methods that use it test for null first.
     */
    public AliyunVodPlayerView playerView = null;

    /**
     * The post being shown. It is null when the extra is absent or cannot be read, and
     * bindDynamicData then leaves the views untouched.
     */
    public Dynamic dynamic;

    @BindView(R.id.rl_top)
    public RelativeLayout mTopRl;

    @BindView(R.id.rl_head)
    public RelativeLayout mHeadRl;

    @BindView(R.id.header_panel)
    public RelativeLayout mHeaderPanel;

    /**
     * URL last handed to the player by setPlayerSource. switchVideoAt compares against it and
     * skips reloading the same file.
     */
    public String currentVideoUrl;
    /**
     * Stays -1 until switchVideoAt loads a source. Any other value means a source was set and must
     * be stopped before a new one replaces it.
     */
    public int currentVideoIndex = -1;

    /**
     * System brightness read after auto mode is turned off; initPlayerView passes it to the
     * player.
     */
    public int savedBrightness;
    /**
     * Original SCREEN_BRIGHTNESS_MODE, with -1 meaning nothing saved. onDestroy writes it back
     * only when it is not -1 and then resets it to -1.
     */
    private int savedBrightnessMode = -1;
    /**
     * Changed only through setPlaybackStopped and read through isPlaybackStopped.
     */
    public boolean playbackStopped = false;
    /**
     * While true, resumePlayerIfVisible leaves the player alone even when its container is fully
     * visible.
     */
    public boolean playbackPaused = false;
    /**
     * Taken from the "show_comment" extra; false when the extra is absent.
     */
    public boolean showComment = false;

    /**
     * Order matters here. initView2 runs after the extras are read, so the comment fragment
     * receives the post and author ids. The player is created before applyPlayerConfig and
     * bindDynamicData because both act on it. bindDynamicData finishes with checkPlayerVisibility,
     * which returns at once if no player exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_detail);
        ButterKnife.bind(this);
        LogicDynamic.getInstance().addListener(this);

        // A failed cast or read is swallowed. dynamic then stays null on first creation and
        // showComment stays false.
        try {
            dynamic = (Dynamic) getIntent().getSerializableExtra("dynamic");
            showComment = getIntent().getBooleanExtra("show_comment", false);
        } catch (Exception e) {
        }
        initView2();
        initPlayerView();
        applyPlayerConfig();
        bindDynamicData();
    }

    /**
     * Reuses this instance for another post. It replaces the fields, rebinds the views and points
     * the existing comment fragment at the new post and author. It passes true where initView2
     * passes false, then scrolls the header back to full view.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra sets dynamic to null. bindDynamicData then returns early, the previous
        // post's views stay on screen and the fragment is not updated.
        try {
            dynamic = (Dynamic) intent.getSerializableExtra("dynamic");
            showComment = intent.getBooleanExtra("show_comment", false);
        } catch (Exception e) {
        }
        // The visibility check at the end of binding loads the new video only if its URL differs
        // from currentVideoUrl. If it differs, the old source is stopped first.
        bindDynamicData();
        if (commentFragment != null && dynamic != null && dynamic.getUserInfo() != null) {
            commentFragment.setItemInfo(dynamic.getDaily_id(), Long.toString(dynamic.getUserInfo().getAccount_id()), true);
        }
        expandAppBar();
    }

    /**
     * Fills every header, content, media and counter view from dynamic and its UserInfo, returning
     * without changes when either is null. It can run again for an updated or different post,
     * because each media branch sets the visibility of all three media containers, so a previous
     * layout does not linger.
     */
    private void bindDynamicData() {
        if (dynamic == null) {
            return;
        }
        UserInfo userInfo = dynamic.getUserInfo();
        if (userInfo == null) {
            return;
        }
        // 资料相关
        boolean isMyInfo = false;
        boolean isSameSex = false;
        // With no logged-in account both flags stay false, so the post is treated as another
        // user's of the opposite sex.
        Account my = BTAccount.getInstance().getAccount();
        if(my != null) {
            isMyInfo = userInfo.getAccount_id() == my.getAccount_id();
            isSameSex = userInfo.getSex() == my.getSex();
        }
        mChatBtn.setVisibility(!isMyInfo && !isSameSex && userInfo.getAccount_type() != 3 ? View.VISIBLE : View.GONE);
        mChatBtn.setVisibility(View.GONE);
        String name = userInfo.getName();
        mNickNameTv.setText(name);
        mNickNameTvSmall.setText(name);
        mOnlineIv.setVisibility(dynamic.isIs_online() ? View.VISIBLE : View.GONE);
        // The custom tag shows only for account type 3. Its text falls back to str_admin when the
        // custom label is null or empty.
        mCustomTv.setVisibility(userInfo.getAccount_type() == 3 ? View.VISIBLE : View.GONE);
        mCustomTv.setText(TextUtils.isEmpty(userInfo.getCustom()) ? getString(R.string.str_admin) : userInfo.getCustom());
        boolean isBeauty = userInfo.getBeautyauth() == 1;
        // Beauty verification takes precedence. The real-person tag shows only when the beauty tag
        // does not, so at most one of the two is visible.
        boolean isReal = userInfo.getRealauth() == 1 && !isBeauty;
        mBeautyTv.setVisibility(isBeauty ? View.VISIBLE : View.GONE);
        mFaceTv.setVisibility(isReal ? View.VISIBLE : View.GONE);
        mVipIv.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        // Sex value 1 selects the blue background and male icon; any other value gets the pink
        // background and female icon.
        mSexRl.setBackgroundResource(userInfo.getSex() == 1 ? R.drawable.corner_solid_blue : R.drawable.corner_solid_pink);
        mSexIv.setImageResource(userInfo.getSex() == 1 ? R.drawable.ic_male_white : R.drawable.ic_female_white);
        mAgeTv.setTextColor(userInfo.getSex() == 1 ? getResources().getColor(R.color.colorWhite) : getResources().getColor(R.color.colorWhite));
        mAgeTv.setText(userInfo.getAge() + "");
        // The place row is hidden when the city is null or empty.
        mPlaceRl.setVisibility(!TextUtils.isEmpty(dynamic.getDaily_city()) ? View.VISIBLE : View.GONE);
        mPlaceTv.setText(dynamic.getDaily_city());
        // Avatars are center-cropped, then rounded with a 5dp radius. The large and small header
        // images share this transformation.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dip2px(this,5), 0));
        Glide.with(this).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(userInfo.getAvatar_300())).apply(RequestOptions.bitmapTransform(multi)).into(mHeadIv);
        Glide.with(this).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(userInfo.getAvatar_300())).apply(RequestOptions.bitmapTransform(multi)).into(mHeadIvSmall);

        // Only the first 19 characters of created_at are parsed. A shorter or malformed value
        // throws, the exception is swallowed and mTimeTv keeps its earlier text. The pattern has
        // no zone field and parsing stops where the pattern ends, so the appended "Z" is never
        // read and the time is taken in the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date date = sdf.parse(dynamic.getCreated_at().substring(0, 19) + "Z");
            mTimeTv.setText(TimeCountUtil.formatTimeAgo(date));
        } catch (Exception e) {
        }

        // 内容相关
        String topic = "";
        // Each topic becomes a "[#name ](...)" fragment placed before the description, and the
        // view gets a link listener for clicks. For example, two topics give two bracketed
        // fragments followed by the text.
        if (dynamic.getTopic_list() != null && dynamic.getTopic_list().size() > 0) {
            for (int i = 0; i < dynamic.getTopic_list().size(); i++) {
                topic += "[#" + dynamic.getTopic_list().get(i).getTopic_name() + " ]" + "(" + dynamic.getTopic_list().get(i).toString() + ")";
            }
        }
        String html = topic + dynamic.getDaily_desc();
        mContentTv.setContent(html);
        mContentTv.setLinkClickListener(new DynamicDetailLinkListener(this));

        // Media is chosen in this order. Exactly one image gives a single thumbnail; two or more
        // give a three-column grid. With no images, a video with a non-empty URL gives the video
        // card. Otherwise all three containers are hidden. Images win when a post has both.
        if (dynamic.getImage_list() != null && dynamic.getImage_list().size() > 0) {
            if (dynamic.getImage_list().size() == 1) {
                mThumbRl.setVisibility(View.VISIBLE);
                mVideoRl.setVisibility(View.GONE);
                mImageRl.setVisibility(View.GONE);
                MultiTransformation<Bitmap> multi2 = new MultiTransformation<>(new CenterCrop());
                RequestOptions options = RequestOptions.bitmapTransform(multi).placeholder(R.drawable.bg_error);
                // The Glide size override has three cases. A zero width or height loads at 1080 by
                // 1440. Wider than 1080 loads at width 1080, with the height derived from h and w
                // through MathHelper.divideDouble. Anything else loads at the original size.
                int w = dynamic.getImage_list().get(0).getWidth();
                int h = dynamic.getImage_list().get(0).getHeight();
                if (w == 0 || h == 0) {
                    options = options.override(1080, 1440);
                } else {
                    if(w > 1080) {
                        int nh = (int) (1080 * MathHelper.divideDouble(h, w));
                        options = options.override(1080, nh);
                    } else {
                        options = options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    }
                }
                Glide.with(this).load(new MyGlideUrl(dynamic.getImage_list().get(0).getCompress_image())).apply(options).into(mThumbIv);
            } else {
                mThumbRl.setVisibility(View.GONE);
                mVideoRl.setVisibility(View.GONE);
                mImageRl.setVisibility(View.VISIBLE);
                mImageRv.setLayoutManager(new GridLayoutManager(this, 3));
                mImageRv.setItemAnimator(new DefaultItemAnimator());
                mImageRv.setFocusableInTouchMode(false);
                // The adapter is created once and reused across rebinds; only its media list is
                // replaced.
                if (imageAdapter == null) imageAdapter = new ImageDisplayAdapter(this);
                imageAdapter.setMediaList(dynamic.getImage_list());
                mImageRv.setAdapter(imageAdapter);
                mImageRv.setVisibility(View.VISIBLE);
            }
        } else if (dynamic.getVideo() != null && !TextUtils.isEmpty(dynamic.getVideo().getFileUrl())) {
            mThumbRl.setVisibility(View.GONE);
            mVideoRl.setVisibility(View.VISIBLE);
            mImageRl.setVisibility(View.GONE);
            int w = dynamic.getVideo().getWidth();
            int h = dynamic.getVideo().getHeight();
            // If wh is at or below 3/4, or a dimension is zero, the card gets a fixed 480dp
            // height. Otherwise the height is the real screen width minus 32dp, divided through
            // wh, so wider videos get shorter cards.
            float wh = (float) MathHelper.divideDouble(w, h);
            if (wh <= (3.0f / 4.0f) || w == 0 || h == 0) {
                ViewGroup.LayoutParams params = mVideoRl.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = UtilSystem.dip2px(this, 480);
                mVideoRl.setLayoutParams(params);
            } else {
                int mw = ScreenUtils.getRealWidth(this) - UtilSystem.dip2px(this, 32);
                int mh = (int) MathHelper.divideDouble(mw, wh);
                ViewGroup.LayoutParams params = mVideoRl.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = mh;
                mVideoRl.setLayoutParams(params);
            }
            // The cover shows bg_error while loading and bg_error2 if the load fails.
            RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop())).placeholder(R.drawable.bg_error).error(R.drawable.bg_error2);
            Glide.with(this).load(new MyGlideUrl(dynamic.getVideo().getCoverUrl())).apply(options).into(mCoverIv);
            // The duration goes to TimeFormater.formatMs, so it is taken as milliseconds.
            mDurationTv.setText(TimeFormater.formatMs(dynamic.getVideo().getDuration()));
        } else {
            mThumbRl.setVisibility(View.GONE);
            mVideoRl.setVisibility(View.GONE);
            mImageRl.setVisibility(View.GONE);
        }

        // 统计 - 点赞和评论
        mLikeIv.setImageResource(dynamic.isIs_digg() ? R.drawable.ic_like_gradient : R.drawable.icon_heart_black);
        // Both counters are formatted with zero decimal places. The like icon above follows
        // is_digg.
        mLikeTv.setText(NumberUtil.formatCompactCount(this, NumberUtil.decimalFormatForPlaces(0), dynamic.getDigg_cnt()));
        mCommentTv.setText(NumberUtil.formatCompactCount(this, NumberUtil.decimalFormatForPlaces(0), dynamic.getComment_cnt()));
        // The single tab title is rebuilt with the current comment count. notifyDataSetChanged and
        // invalidate then refresh the tab layout so the new text is drawn.
        String[] titles = new String[1];
        titles[0] = getString(R.string.str_comment) + " " + NumberUtil.formatCompactCount(this, NumberUtil.decimalFormatForPlaces(0), dynamic.getComment_cnt());
        mTabLayout.setTitles(titles);
        mTabLayout.notifyDataSetChanged();
        mTabLayout.invalidate();

        // 动态内容都加载完成后，检查播放器可见性
        checkPlayerVisibility();
    }

    /**
     * Double taps inside the NoDoubleClickUtils window are ignored. A logged-out user is sent to
     * login instead. A post without an author does nothing.
     */
    @OnClick(R.id.btn_chat)
    public void onChat(View v) {
        if(NoDoubleClickUtils.isDoubleClick())
            return;
        if(!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }
        if(dynamic == null) return;
        UserInfo userInfo = dynamic.getUserInfo();
        if(userInfo == null) return;
        //设置 提供给融云的 用户信息 - 用于会话列表 和 聊天界面头像和昵称
        io.rong.imlib.model.UserInfo user = new io.rong.imlib.model.UserInfo(""+userInfo.getAccount_id(), userInfo.getName(), Uri.parse(userInfo.getAvatar_300()));
        // The author's numeric account id is turned into a string and used both as the cache key
        // here and as the conversation target below.
        RongIM.getInstance().refreshUserInfoCache(user);
        // 聊天系列
        RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, ""+userInfo.getAccount_id(), userInfo.getName());
    }

    /**
     * Opens the author's profile screen, passing the id as a string under "uid" and the UserInfo
     * object under "user_info".
     */
    @OnClick(R.id.iv_head)
    public void onHead(View v) {
        if(NoDoubleClickUtils.isDoubleClick())
            return;
        if(dynamic == null) return;
        UserInfo userInfo = dynamic.getUserInfo();
        if(userInfo == null) return;
        Intent intent = new Intent(this, SCUserDetailUpdateActivity.class);
        intent.putExtra("uid", Long.toString(userInfo.getAccount_id()));
        intent.putExtra("user_info", userInfo);
        startActivity(intent);
    }

    /**
     * Builds a one-item drop menu shown below the tapped view, passing 120dp. The item is delete
     * when the viewer owns the post and report otherwise, and the same ownership flag goes to
     * DynamicDetailMenuListener.
     */
    @OnClick(R.id.iv_more)
    public void onMore(View v) {
        if(NoDoubleClickUtils.isDoubleClick())
            return;
        if(dynamic == null) return;
        UserInfo userInfo = dynamic.getUserInfo();
        if(userInfo == null) return;
        boolean myDynamic = false;
        Account my = BTAccount.getInstance().getAccount();
        if(my != null && userInfo.getAccount_id() == my.getAccount_id()) {
            myDynamic = true;
        }
        List<String> datas = new ArrayList<>();
        if(myDynamic) {
            datas.add(getString(R.string.str_delete)); // 删除
        } else {
            datas.add(getString(R.string.str_report)); // 举报
        }
        LogicDropMenu.getInstance().showBelow(this, v, datas, UtilSystem.dip2px(this, 120), new DynamicDetailMenuListener(this, myDynamic));
    }

    // 显示"删除"对话框
    public void showDeleteDialog() {
        if(dynamic == null) return;
        // The prompt is centered through Gravity.CENTER with zero offsets, using mMoreIv only to
        // reach the window. Button listeners are attached after showing, and each receives this
        // window instance.
        final PromptWindow deletePw = new PromptWindow(this);
        deletePw.showTitle(getString(R.string.str_tips));
        // 确认删除此条动态？
        deletePw.showContent(getString(R.string.str_delete_dynamic_tips));
        deletePw.showOkButton(getString(R.string.str_confirm));
        deletePw.showCancelButton(getString(R.string.str_cancel));
        deletePw.showAtLocation(mMoreIv, Gravity.CENTER, 0, 0);
        deletePw.getOkButton().setOnClickListener(new DeleteDynamicClickListener(this, deletePw));
        deletePw.getCancelButton().setOnClickListener(new DismissClickListener(this, deletePw));
    }

    /**
     * Previews the first image's image_url, while the thumbnail itself loads compress_image. The
     * thumbnail row is visible only for a one-image post, and GONE views take no taps, so get(0)
     * has an element when this runs from a tap.
     */
    @OnClick(R.id.rl_thumb)
    public void onThumb(View v) {
        if(NoDoubleClickUtils.isDoubleClick())
            return;
        if(dynamic == null) return;
        ImagePreview.getInstance().setContext(this).setIndex(0).e(false).setFolderName("prinerix/photos").setImage(dynamic.getImage_list().get(0).getImage_url()).start();
    }

    /**
     * The comment counter and the bottom edit bar both open the fragment's reply dialog with the
     * null and -1 arguments used here. Nothing happens before initView2 has created the fragment.
     */
    @OnClick({R.id.rl_comment, R.id.rl_comment_edit})
    public void onComment(View v) {
        if(commentFragment != null) {
            commentFragment.openReplyDialog(null, false, null, -1);
        }
    }

    /**
     * Shows a loading dialog, then sends 1 to like or 0 to unlike, depending on the current
     * is_digg. The callback gets this activity.
     */
    @OnClick(R.id.rl_like)
    public void onLike(View v) {
        if(dynamic == null) return;
        XLoadingDialog.with(this).show();
        if(!dynamic.isIs_digg()) {
            BTMarket.getInstance().diggCreation(dynamic.getDaily_id(), 1, new DynamicLikeCallback(this));
        } else {
            BTMarket.getInstance().diggCreation(dynamic.getDaily_id(), 0, new DynamicUnlikeCallback(this));
        }
    }

    /**
     * Set in initView2. mFragments holds only commentFragment, which is created once and reused by
     * onNewIntent and onComment.
     */
    public FragmentManager fragmentManager;
    public List<Fragment> mFragments;// Tab页面列表
    public DynamicCommentFragment commentFragment;

    /**
     * Wires the back button and the app-bar offset listener, then builds a one-page pager holding
     * the comment fragment. The fragment is created only if absent, and its ids are set only when
     * the post and its author are already known.
     */
    @Override
    public void initView2() {
        super.initView2();
        mBackIv.setOnClickListener(new DynamicDetailBackListener(this));
        mAppBar.addOnOffsetChangedListener(new DynamicDetailOffsetListener(this));

        fragmentManager = getSupportFragmentManager();
        String[] titles = new String[1];
        titles[0] = getString(R.string.str_comment);
        if(commentFragment == null) {
            commentFragment = new DynamicCommentFragment();
        }
        // 动态
        if(dynamic != null && dynamic.getUserInfo() != null) {
            commentFragment.setItemInfo(dynamic.getDaily_id(), Long.toString(dynamic.getUserInfo().getAccount_id()), false);
        }
        mFragments = new ArrayList<>();
        mFragments.add(commentFragment);
        BaseFragmentPagerAdapter mFragmentPagerAdapter = new BaseFragmentPagerAdapter(fragmentManager, mFragments, titles);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
        mTabLayout.setViewPager(mViewPager);
    }

    /**
     * Back first leaves full screen and restores the small layout. Only a back press in small mode
     * destroys the player, clears the field and closes the page. Without a player it closes at
     * once.
     */
    @Override
    public void onBackPressed() {
        if (playerView != null) {
            AliyunScreenMode currentMode = playerView.getScreenMode();
            if (currentMode == AliyunScreenMode.Full) {
                // 全屏切换到小屏
                playerView.changeScreenMode(AliyunScreenMode.Small, false);
                setScreenModeLayout(AliyunScreenMode.Small);
            } else {
                // 停止并销毁播放器
                if (playerView != null) {
                    playerView.onDestroy();
                    playerView = null;
                }
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unless background playback is enabled, autoplay is turned off before stopping. onResume
     * turns it back on only when the container is fully visible and the user has not paused.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (playerView != null) {
                playerView.setAutoPlay(false);
                playerView.onStop();
            }
        }
    }

    /**
     * With background playback enabled the player is not stopped in onStop, so nothing is resumed
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            // 检查可见性和状态，调用公共方法恢复播放
            resumePlayerIfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Releases the player and unregisters from LogicDynamic. It then writes the saved brightness
     * mode back if one was recorded. Writing system settings needs permission, so a failure is
     * caught and logged, and the saved value is cleared either way.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playerView != null) {
            playerView.onDestroy();
            playerView = null;
        }
        LogicDynamic.getInstance().removeListener(this);
        if (savedBrightnessMode != -1) {
            try {
                Settings.System.putInt(getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE, savedBrightnessMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            savedBrightnessMode = -1;
        }
    }

    /**
     * Only delegates. Layout changes between small and full screen are made in
     * setScreenModeLayout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Moving the behavior's offset to 0 shows the header fully. Nothing changes if the offset is
     * already 0 or the behavior is not an AppBarLayout.Behavior; a null behavior also fails the
     * instanceof test.
     */
    public void expandAppBar() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Only an update with the same daily_id as the shown post is taken. Updates for other posts,
     * or updates arriving while no post is shown, are ignored.
     */
    @Override
    public void onDynamicChanged(Dynamic dynamic) {
        if (dynamic != null && this.dynamic != null && dynamic.getDaily_id() == this.dynamic.getDaily_id()) {
            this.dynamic = dynamic;
            bindDynamicData();
        }
    }

    /**
     * Required by IDynamicListener; this screen takes no action.
     */
    @Override
    public void reloadList() {

    }

    /**
     * Required by IDynamicListener; this screen takes no action.
     */
    @Override
    public void onMuteChanged(boolean isMute) {

    }

    /**
     * 应用播放配置
     */
    private void applyPlayerConfig() {
        // Does nothing without a player. It applies decoder, mirror and rotation first. It then
        // reads the player's current PlayerConfig, overwrites the buffer, delay, network, probe,
        // referrer, proxy, retry, SEI and clear-on-stop fields from global settings, writes it
        // back and applies the cache settings.
        if (playerView != null) {
            // 同步硬解码设置
            playerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            //同步全局设置界面中 View 的镜像模式和旋转角度的设置
            playerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            playerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            PlayerConfig config = playerView.getPlayerConfig();

            //开始缓冲的区间
            config.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration ;
            //马上开始播放的区间
            config.mHighBufferDuration  = GlobalPlayerConfig.PlayConfig.mHighBufferDuration ;
            //缓冲的最大大小
            config.mMaxBufferDuration   = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration  ;

            // 最大延迟
            config.mMaxDelayTime  = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            // 网络超时时间
            config.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            // 最大探测大小
            config.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            // referer
            config.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            // HTTP代理服务器
            config.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            // 网络重试次数
            config.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            // 是否开启SEI
            config.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            // 停止后，是否清空
            config.mClearFrameWhenStop =GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;
            //设置给播放器
            playerView.setPlayerConfig(config);

            // 应用缓存配置
            applyCacheConfig();

        }
    }

    /**
     * 应用缓存配置
     */
    private void applyCacheConfig() {
        // 缓存开关和缓存位置设置
        CacheConfig cacheConfig = new CacheConfig();
        // The global cache directory is overwritten with LittleVideoParamConfig.CACHE_DIR before
        // copying, so the global value and the player's value match. The only caller in this class
        // runs it after its own null check on playerView.
        GlobalPlayerConfig.PlayCacheConfig.mDir = LittleVideoParamConfig.CACHE_DIR;
        cacheConfig.mEnable         = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        // 设置缓存目录
        cacheConfig.mDir            = GlobalPlayerConfig.PlayCacheConfig.mDir;
        // 缓存文件最大时长 单位 秒
        cacheConfig.mMaxDurationS   = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        // 缓存目录最大容量 单位 MB
        cacheConfig.mMaxSizeMB      = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        playerView.setCacheConfig(cacheConfig);
    }

    /**
     * 检查播放器容器可见性
     */
    private void checkPlayerVisibility() {
        // getLocalVisibleRect reports the visible part in the container's own coordinates. Full
        // visibility means top is 0 and bottom equals the height, for example 0 to 600 for a 600px
        // container. Only then is the post's video loaded through switchVideoAt(0); a partly
        // visible container leaves it unloaded.
        if (playerView == null) {
            return;
        }

        // 判断可见性 - 使用像素精度检测
        Rect rect = new Rect();
        mPlayerContainer.getLocalVisibleRect(rect);
        int viewHeight = mPlayerContainer.getHeight();

        // 如果容器在屏幕中完整可见
        if (rect.top == 0 && rect.bottom == viewHeight) {
            switchVideoAt(0);
        }
    }

    /**
     * 恢复播放器播放（如果可见且未被手动暂停）
     */
    private void resumePlayerIfVisible() {
        // Returns when there is no player, when it is already playing, or when playback is marked
        // paused. Otherwise it uses the same full-visibility test as checkPlayerVisibility, then
        // re-enables autoplay and resumes.
        if (playerView == null || playerView.isPlaying() || playbackPaused) {
            return;
        }

        Rect rect = new Rect();
        mPlayerContainer.getLocalVisibleRect(rect);
        int viewHeight = mPlayerContainer.getHeight();

        if (rect.top == 0 && rect.bottom == viewHeight) {
            playerView.setAutoPlay(true);
            playerView.onResume();
        }
    }

    /**
     * 暂停播放器（如果不可见）
     */
    private void pausePlayerIfHidden() {
        // Stopping is looser than resuming. For a 600px container the threshold is 600 / 1.2 =
        // 500. The player stops when top is negative, when top passes 500 (under 100px still
        // showing) or when bottom exceeds 600. Between those bounds it keeps playing.
        if (playerView == null || !playerView.isPlaying()) {
            return;
        }

        Rect rect = new Rect();
        mPlayerContainer.getLocalVisibleRect(rect);
        int viewHeight = mPlayerContainer.getHeight();

        // 如果容器不在完整可见区域，暂停播放
        if (rect.top < 0 || rect.top > viewHeight / 1.2f || rect.bottom > viewHeight) {
            playerView.setAutoPlay(false);
            playerView.onStop();
        }
    }

    /**
     * 初始化播放器view
     */
    private void initPlayerView() {
        // 禁用系统自动亮度调节
        disableAutoBrightness();

        // 然后再获取当前系统亮度并立即设置给播放器
        savedBrightness = getScreenBrightness();

        // The player starts in small mode with orientation locked, no title bar, sound on, the
        // screen kept awake and autoplay off. resumePlayerIfVisible turns autoplay on later. Each
        // listener below receives this activity.
        playerView = new AliyunVodPlayerView(this);
        playerView.changeScreenMode(AliyunScreenMode.Small, false);
        playerView.setOrientationLocked(true);

        // 设置属性
        playerView.setTitleBarCanShow(false);
        playerView.setMute(false);
        playerView.setKeepScreenOn(true);
        playerView.setTheme(Theme.Red);
        playerView.setAutoPlay(false);
        playerView.needOnlyFullScreenPlay(false);

        // 视图缩放模式: 等比填充
        playerView.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);

        // 锁定竖屏监听
        playerView.setLockPortraitMode(new DynamicLockPortraitListener(this));
        // 方向改变监听
        playerView.setOrientationChangeListener(new DynamicOrientationListener(this));
        // 渲染开始监听
        playerView.setOnFirstFrameStartListener(new DynamicRenderingStartListener(this));
        playerView.setOnPlayStateBtnClickListener(new DynamicPlayButtonListener(this));
        playerView.setOnCompletionListener(new DynamicCompletionListener(this));
        playerView.setOnPlayerStateListener(new DynamicPlayerStateListener(this));
        playerView.setOnInfoListener(new DynamicDetailPlayerInfoListener(this));
        // 播放亮度适配
        playerView.setOnScreenBrightness(new DynamicBrightnessListener(this));
        // The window brightness from BrightnessDialog is set first. The call with savedBrightness
        // further down sets the value the player is left with.
        int brightness = BrightnessDialog.getActivityBrightness(this);
        playerView.setScreenBrightness(brightness);
        //打开日志，调试使用
        playerView.enableNativeLog();
        // 设置默认系统亮度
        playerView.setScreenBrightness(savedBrightness);

        // 开始网络监测
        playerView.startNetWatch();
    }

    /**
     * 禁用系统自动亮度调节
     */
    public void disableAutoBrightness() {
        // Reads the current mode, defaulting to manual if unset, then writes manual mode. If the
        // write throws, the assignment below is skipped and onDestroy attempts no restore.
        try {
            int mode = Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // 切换为手动亮度模式
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // Only the first successful call records the mode. A later call would otherwise save
            // manual, the value just written, and lose the original.
            if (savedBrightnessMode == -1) {
                savedBrightnessMode = mode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前系统亮度
     */
    private int getScreenBrightness() {
        // Returns 255 when the setting is absent and 0 when reading fails; system brightness
        // values span 0 to 255.
        try {
            ContentResolver resolver = getContentResolver();
            return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 设置窗口的屏幕亮度值
     */
    private void setWindowBrightness(int brightness) {
        // Treats the input as a percentage, so 60 gives a window brightness of 0.6f. This
        // overrides the level for this window only, not the system setting.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        float tempBrightness = brightness / 100.0f;
        lp.screenBrightness = tempBrightness;
        window.setAttributes(lp);
    }

    /**
     * 设置屏幕布局
     *
     * @param mode 屏幕模式
     */
    private void setScreenModeLayout(AliyunScreenMode mode) {
        // Small and Tiny put the player back into the container at index 0, hide the cover, force
        // portrait and leave full screen. Other modes move it to the root view, which reads
        // dynamic.getVideo() and so needs a video post.
        if (mode == AliyunScreenMode.Small || mode == AliyunScreenMode.Tiny) {
            detachPlayerView();
            if (mPlayerContainer != null) {
                mPlayerContainer.addView(playerView, 0);
                mCoverIv.setVisibility(View.GONE);
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        } else {
            detachPlayerView();
            if (mRootView != null) {
                mRootView.addView(playerView);
            }

            int w = dynamic.getVideo().getWidth();
            int h = dynamic.getVideo().getHeight();
            // Worked cases: 1920x1080 gives 1.78 and landscape; 720x1280 gives 0.5625 and
            // portrait. A zero width or height forces portrait through the w and h checks,
            // whatever the float division produced.
            float wh = (float) w / h;
            if (wh <= 3.0f / 4.0f || w == 0 || h == 0) { // 竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else { // 横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            // Full screen hides the status bar through the window flag. The immersive-sticky UI
            // flags on the player let it re-hide after a swipe.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * 关注/取关
     *
     * @param dynamic 动态
     */
    public void toggleFollow(Dynamic dynamic) {
        // Acts on the passed post rather than the field. Not following sends 1 and following sends
        // 0, to reportItem with the author id as a string. The response object receives both this
        // activity and the post.
        if(dynamic == null) return;
        UserInfo userInfo = dynamic.getUserInfo();
        if(userInfo == null) return;
        XLoadingDialog.with(this).show();
        if(!dynamic.isIs_follow()) {
            BTAccount.getInstance().reportItem(Long.toString(userInfo.getAccount_id()), 1, new DynamicFollowResponse(this, dynamic));
        } else {
            BTAccount.getInstance().reportItem(Long.toString(userInfo.getAccount_id()), 0, new UnfollowResponse2(this, dynamic));
        }
    }

    /**
     * 切换视频播放器
     *
     * @param index 视频序号
     */
    public void switchVideoAt(int index) {
        // The index argument is only stored; the URL always comes from the current post's video.
        if(playerView == null) return;
        if(dynamic == null || dynamic.getVideo() == null) return;

        // 检查是否已经播放相同的视频，避免重复播放
        if (TextUtils.equals(currentVideoUrl, dynamic.getVideo().getFileUrl())) {
            // Same URL as already loaded, so the player is left as it is.
            return;
        }

        // 如果之前已有播放，先停止
        if (currentVideoIndex != -1) {
            // Turns autoplay off before stopping, so the stopped source is not restarted.
            playerView.setAutoPlay(false);
            playerView.onStop();
        }

        // The player must leave its current parent first. Adding a view that still has a parent
        // throws IllegalStateException.
        detachPlayerView();
        mPlayerContainer.addView(playerView, 0);
        setPlayerSource(dynamic.getVideo().getFileUrl());
        // Recorded after the source is set, marking that a later switch must stop this one.
        currentVideoIndex = index;
    }

    /**
     * Only a FrameLayout parent is handled. Both hosts used in this class, the player container
     * and the root view, are FrameLayouts.
     */
    public void detachPlayerView() {
        if (playerView == null) {
            return;
        }
        ViewParent parent = playerView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(playerView);
        }
    }

    /**
     * 设置播放源（仅URL播放方式）
     *
     * @param videoId 视频地址
     */
    private void setPlayerSource(String videoId) {
        // Acts only for the URL play type. Any other type leaves the player's source and
        // currentVideoUrl unchanged. The parameter holds a file URL despite its name.
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(videoId);
            currentVideoUrl = videoId;
            playerView.setLocalSource(urlSource);
        }
    }

    /**
     * 设置播放器停止状态
     *
     * @param stopped 是否停止
     * @return 是否停止
     */
    public static boolean setPlaybackStopped(DynamicDetailActivity activity, boolean stopped) {
        // Stores the flag and returns the value just stored.
        activity.playbackStopped = stopped;
        return activity.playbackStopped;
    }

    /**
     * 获取播放器停止状态
     *
     * @param activity 页面
     * @return 是否停止
     */
    public static boolean isPlaybackStopped(DynamicDetailActivity activity) {
        // Reads the flag set by setPlaybackStopped; false until it is set.
        return activity.playbackStopped;
    }

    /**
     * 设置播放器暂停状态
     *
     * @param activity 页面
     * @param paused   是否暂停
     * @return 是否暂停
     */
    public static boolean setPlaybackPaused(DynamicDetailActivity activity, boolean paused) {
        // Stores the flag and returns it. A true value blocks resumePlayerIfVisible until it is
        // set back to false.
        activity.playbackPaused = paused;
        return activity.playbackPaused;
    }

    /**
     * 暂停播放器
     *
     * @param activity 页面
     */
    public static void pausePlayerIfHiddenStatic(DynamicDetailActivity activity) {
        // Runs the instance method, which stops playback once the container leaves the visible
        // bounds described there.
        activity.pausePlayerIfHidden();
    }

    /**
     * 恢复播放器播放
     *
     * @param activity 页面
     */
    public static void resumePlayerIfVisibleStatic(DynamicDetailActivity activity) {
        // Runs the instance method, which resumes only for a fully visible container when the
        // player is idle and not marked paused.
        activity.resumePlayerIfVisible();
    }

    /**
     * 获取播放器
     *
     * @param activity 页面
     * @return 播放器
     */
    public static AliyunVodPlayerView getPlayerView(DynamicDetailActivity activity) {
        // May return null before initPlayerView or after the player has been destroyed.
        return activity.playerView;
    }

    /**
     * 获取动态
     *
     * @param activity 页面
     * @return 动态
     */
    public static Dynamic getDynamic(DynamicDetailActivity activity) {
        // May return null when no post was passed in.
        return activity.dynamic;
    }

    /**
     * 设置屏幕模式
     *
     * @param activity 页面
     * @param mode     屏幕模式
     */
    public static void setScreenModeStatic(DynamicDetailActivity activity, AliyunScreenMode mode) {
        // Runs the private layout switch. A mode other than Small or Tiny needs the shown post to
        // have a video.
        activity.setScreenModeLayout(mode);
    }

    /**
     * 获取垂直偏移量
     *
     * @param activity 页面
     * @return 垂直偏移量
     */
    public static int getVerticalOffset(DynamicDetailActivity activity) {
        // Returns the last value stored by setVerticalOffset, or 0 before any call.
        return activity.verticalOffset;
    }

    /**
     * 设置垂直偏移量
     *
     * @param activity   页面
     * @param vpffset 垂直偏移量
     * @return 垂直偏移量
     */
    public static int setVerticalOffset(DynamicDetailActivity activity, int vpffset) {
        // Stores the value and returns the argument unchanged.
        activity.verticalOffset = vpffset;
        return vpffset;
    }

    /**
     * 设置窗口亮度
     *
     * @param activity 页面
     * @param brightness 亮度
     */
    public static void setWindowBrightnessStatic(DynamicDetailActivity activity, int brightness) {
        // Runs the private setter, which reads the value as a percentage of full window
        // brightness.
        activity.setWindowBrightness(brightness);
    }
}
