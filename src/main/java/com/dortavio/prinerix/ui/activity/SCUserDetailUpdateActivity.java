/*
 * Shows another user's profile: the user id and an optional serialized profile arrive as intent
 * extras on first launch or on a new intent, a profile already in hand is drawn at once, and then
 * BTAccount is asked for the profile by id. updateUserView is the single render path; it redraws
 * the whole screen from the userInfo field each time it runs. The activity registers with the
 * LogicDiscover singleton in onCreate and unregisters in onDestroy, and an added user there hides
 * the bottom action bar. Every start, finish and back press uses fade transitions.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.MediaData;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.adapter.ImageDisplayAdapter;
import com.dortavio.prinerix.ui.adapter.SCUserLableAdapter;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.uilogic.LogicDiscover;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.SCUserUpdateFinishClickListener;
import app.ui.listener.SCUserUpdateCloseClickListener;
import app.ui.listener.SweetLikeClickListener;
import app.ui.listener.SCUserDetailActionListener;
import app.ui.listener.SCUserDetailLoginClickListener;
import app.ui.listener.UserDynamicClickListener;
import app.ui.listener.UserInfoCallback;

/**
 * Among the discover-listener callbacks, only onUserAdded does anything; registration lasts from
 * onCreate to onDestroy.
 */
public class SCUserDetailUpdateActivity extends BaseActivity implements LogicDiscover.IDiscoverListener {

    // 数据
    public String userId = null;
    /**
     * Null until the intent or setUserInfo supplies a profile; while it is null, updateUserView
     * returns without touching any view.
     */
    public UserInfo userInfo = null;
    /**
     * Created on the first render with a non-empty daily list, then kept and given new thumbs on
     * later renders.
     */
    public ImageDisplayAdapter dynamicAdapter;
    /**
     * The four label adapters are created lazily and reused across renders, so settings applied at
     * creation persist.
     */
    public SCUserLableAdapter usualsAdapter;
    public SCUserLableAdapter likePeculiarityAdapter;
    public SCUserLableAdapter wishAdapter;
    public SCUserLableAdapter hobbyAdapter;

    @BindView(R.id.iv_sex)
    public ImageView ivSex;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.iv_online)
    public ImageView ivOnline;
    @BindView(R.id.tv_beauty_tag)
    public TextView tvBeauty;
    @BindView(R.id.tv_face_tag)
    public TextView tvFace;
    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvUserName;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.tv_city)
    public TextView tvCity;

    @BindView(R.id.rl_home_town)
    public RelativeLayout rlHomeTown;
    @BindView(R.id.rl_school)
    public RelativeLayout rlSchool;
    @BindView(R.id.rl_height)
    public RelativeLayout rlHeight;
    @BindView(R.id.rl_profession)
    public RelativeLayout rlProfession;

    @BindView(R.id.tv_height)
    public TextView tvHeight;
    @BindView(R.id.tv_profession)
    public TextView tvProfession;
    @BindView(R.id.tv_home_town)
    public TextView tvHomeTown;
    @BindView(R.id.tv_school)
    public TextView tvSchool;

    @BindView(R.id.rl_usuals)
    public RelativeLayout rlUsual;
    @BindView(R.id.rl_like_peculiarity)
    public RelativeLayout rlLikePeculiarity;
    @BindView(R.id.rl_wish)
    public RelativeLayout rlWish;
    @BindView(R.id.rl_hobby)
    public RelativeLayout rlHobby;
    @BindView(R.id.rv_usuals)
    public RecyclerView usualsRv;
    @BindView(R.id.rv_like_peculiarity)
    public RecyclerView likePeculiarityRv;
    @BindView(R.id.rv_wish)
    public RecyclerView wishRv;
    @BindView(R.id.rv_hobby)
    public RecyclerView hobbyRv;

    /**
     * These five slots show pic entries at indices 1 to 5; the entry at index 0 and anything past
     * index 5 get no slot.
     */
    @BindView(R.id.iv_thumb2)
    public ImageView ivThumb2;
    @BindView(R.id.iv_thumb3)
    public ImageView ivThumb3;
    @BindView(R.id.iv_thumb4)
    public ImageView ivThumb4;
    @BindView(R.id.iv_thumb5)
    public ImageView ivThumb5;
    @BindView(R.id.iv_thumb6)
    public ImageView ivThumb6;

    @BindView(R.id.rl_dynamic)
    public RelativeLayout rlDynamic;
    @BindView(R.id.rv_dynamic)
    public RecyclerView dynamicRv;

    @BindView(R.id.iv_view_question)
    public ImageView ivViewQuestion;
    @BindView(R.id.iv_dislike)
    public ImageView ivDislike;
    @BindView(R.id.iv_like)
    public ImageView ivLike;
    /**
     * Badge whose number is set through UnreadMsgUtils.show from the account's remaining like
     * count.
     */
    @BindView(R.id.rtv_like_left)
    public MsgView msvLikeLeft;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    /**
     * Hidden when the viewed profile is the signed-in account's own or when LogicDiscover reports
     * an added user; nothing shown here makes it visible again.
     */
    @BindView(R.id.rl_bottom)
    public RelativeLayout bottomRl;

    @Override
    public void finish() {
        // The exit animation is overridden right after finish so that it applies to this
        // activity's closing transition.
        super.finish();
        // 退出动画
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void initView2() {
        // Wires the click handlers, each given this activity; the bound view fields are only
        // non-null after ButterKnife.bind, which onCreate runs first.
        super.initView2();
        // 返回
        mBackIv.setOnClickListener(new SCUserUpdateFinishClickListener(this));

        // 背景图
        ivThumb.setOnClickListener(new SCUserUpdateCloseClickListener(this));

        // 甜蜜问答
        ivViewQuestion.setOnClickListener(new SweetLikeClickListener(this));

        // 喜欢
        ivLike.setOnClickListener(new SCUserDetailActionListener(this));

        // 不喜欢
        ivDislike.setOnClickListener(new SCUserDetailLoginClickListener(this));

        // 动态
        rlDynamic.setOnClickListener(new UserDynamicClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same fade-out exit as finish so that back and close look alike.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before initView2 and the
        // first render read the view fields.
        setContentView(R.layout.activity_sc_user_detail);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Registered before the first fetch so that discover events that arrive while the profile
        // loads still reach onUserAdded.
        LogicDiscover.getInstance().addListener(this);
        try {
            // A missing or empty uid falls back to "1". The user_info extra is optional; without
            // it userInfo stays null and the first render is skipped.
            userId = getIntent().getStringExtra("uid");
            if (TextUtils.isEmpty(userId)) {
                userId = "1";
            }

            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception e) {
        }
        setStatusBarTransparent();
        // Runs after the status bar is made transparent and after binding, because it attaches
        // listeners to the bound views.
        initView2();

        // 获取用户资料
        fetchUserDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate so the singleton drops its reference to this activity
        // once it is destroyed.
        LogicDiscover.getInstance().removeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Unlike onCreate, this overwrites the current profile: with no user_info extra,
            // userInfo becomes null and the immediate render below does nothing.
            userId = intent.getStringExtra("uid");
            if (TextUtils.isEmpty(userId)) {
                userId = "1";
            }
            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception e) {
        }

        // 获取用户资料
        fetchUserDetail();
    }

    /**
     * Draws whatever profile is held with isLikeRequest false, which leaves the like, badge,
     * dislike and question controls hidden. It then requests the profile for userId from BTAccount
     * through a UserInfoCallback bound to this activity.
     */
    public void fetchUserDetail(){
        updateUserView(false);

        // 获取用户资料
        BTAccount.getInstance().fetchUserInfo(userId, new UserInfoCallback(SCUserDetailUpdateActivity.this));
    }

    /**
     * With isLikeRequest false, only the profile content is drawn and the four action controls
     * stay hidden. With true, the like and question controls are also evaluated against the
     * signed-in account.
     */
    public void updateUserView(boolean isLikeRequest) {
        if(userInfo == null) return;

        // All four action controls are reset to GONE on every render, so the only one that can
        // become visible is the one the branch below re-shows.
        ivDislike.setVisibility(View.GONE);
        ivLike.setVisibility(View.GONE);
        msvLikeLeft.setVisibility(View.GONE);
        ivViewQuestion.setVisibility(View.GONE);

        Account selAccount = BTAccount.getInstance().getAccount();
        if(isLikeRequest) {
            // Viewing one's own account removes the whole bottom bar instead of deciding control
            // by control.
            if(selAccount != null && selAccount.getAccount_id() == userInfo.getAccount_id()) {
                bottomRl.setVisibility(View.GONE);
            } else {
                // 点赞、不点赞图标
                if(userInfo.getHad_like() == 1) {
                    ivLike.setVisibility(View.GONE);
                    msvLikeLeft.setVisibility(View.GONE);
                } else {
                    // For example, with 3 likes left the badge number is set to 3. The badge and
                    // like icon are still left hidden in every branch here.
                    if(selAccount != null && selAccount.getLike_times_left() > 0) {
                        // like
                        UnreadMsgUtils.show(msvLikeLeft, selAccount.getLike_times_left());
                        ivLike.setVisibility(View.GONE);
                        msvLikeLeft.setVisibility(View.GONE);
                    } else {
                        if (selAccount != null) {
                            UnreadMsgUtils.show(msvLikeLeft, selAccount.getLike_times_left());
                        }
                        ivLike.setVisibility(View.GONE);
                        msvLikeLeft.setVisibility(View.GONE);
                    }
                }

                // 甜蜜问答
                if(userInfo.getAnswer_id() > 0) { // 本人已经回答
                    if(userInfo.getHad_like() == 1) {
                        ivViewQuestion.setVisibility(View.GONE);
                    } else {
                        if(userInfo.getBeen_like() == 1) {
                            ivViewQuestion.setVisibility(View.VISIBLE);
                        }
                    }
                } else { // 本人没有回答
                    if(userInfo.getQuestions() != null && userInfo.getQuestions().size() > 0) {
                        ivViewQuestion.setVisibility(View.VISIBLE);
                    } else {
                        ivViewQuestion.setVisibility(View.GONE);
                    }
                }
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int statusHeight = DeviceUtils.getStatusBarHeight(this);
        int navigationHeight = DeviceUtils.getNavigationBarHeight(this);
        // The default display metrics can leave out the system bars. When the real height is
        // larger, the real height minus the navigation bar is used; for example, real 2400 and
        // navigation 120 give 2280.
        if (ScreenUtils.getRealHeight(this) > screenHeight) {
            screenHeight = ScreenUtils.getRealHeight(this) - navigationHeight;
        }

        // 设置封面高度
        ViewGroup.LayoutParams ivLp = ivThumb.getLayoutParams();
        // The cover fills the screen less the status bar and 104dp. For example, 2280 − 80 − 312
        // (104dp at density 3) gives 1888px.
        ivLp.height = screenHeight - statusHeight - UtilSystem.dip2px(SCUserDetailUpdateActivity.this, 104);
        ivThumb.setLayoutParams(ivLp);

        // 背景图
        MultiTransformation multi = new MultiTransformation(new CenterCrop());
        Glide.with(this)
                .asBitmap()
                .placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(userInfo.getShowphoto_hue()) ? "#E8E8E8" : userInfo.getShowphoto_hue().replace("0x", "#"))))
                .load(new MyGlideUrl(userInfo.getShowphoto()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(ivThumb);

        // 头像
        Glide.with(this)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(userInfo.getAvatar_168()))
                .into(ivHead);

        boolean beauty = userInfo.getBeautyauth() == 1;
        // The face tag shows only when the beauty tag does not, so a user with both flags set to 1
        // shows just the beauty tag.
        boolean face = !beauty && userInfo.getRealauth() == 1;
        tvBeauty.setVisibility(beauty ? View.VISIBLE : View.GONE);
        tvFace.setVisibility(face ? View.VISIBLE : View.GONE);
        ivVip.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        ivOnline.setVisibility(View.GONE);
        // Sex 1 selects the male icon; any other value, including 0, selects the female icon.
        if (userInfo.getSex() == 1) {
            ivSex.setImageResource(R.drawable.icon_male_white);
        } else {
            ivSex.setImageResource(R.drawable.icon_female_white);
        }
        tvUserName.setText(userInfo.getName());
        // Concatenating with "" turns the age into text, so the CharSequence overload of setText
        // is called instead of the int overload, which would treat the number as a resource id.
        tvAge.setText("" + userInfo.getAge());
        tvConstellation.setText("· " + userInfo.getConstellation());
        tvCity.setText("· " + userInfo.getCity());
        // Hometown uses INVISIBLE and keeps its space when empty, while the school row uses GONE
        // and collapses.
        rlHomeTown.setVisibility(TextUtils.isEmpty(userInfo.getHome_town()) ? View.INVISIBLE : View.VISIBLE);
        rlSchool.setVisibility(TextUtils.isEmpty(userInfo.getSchool()) ? View.GONE : View.VISIBLE);

        tvHeight.setText(userInfo.getHeigth() + "cm");
        // An empty profession is shown as "暂无" instead of a blank field.
        tvProfession.setText(TextUtils.isEmpty(userInfo.getProfession()) ? "暂无" : userInfo.getProfession());
        tvHomeTown.setText(userInfo.getHome_town());
        tvSchool.setText(userInfo.getSchool());

        // 常用语
        if (userInfo.getUsuals() != null && userInfo.getUsuals().size() > 0) {
            rlUsual.setVisibility(View.VISIBLE);
            // Each of the four label sections follows this pattern: a fresh vertical layout
            // manager and animator on every render, a lazily created adapter given the new list,
            // and the section hidden when the list is null or empty.
            usualsRv.setLayoutManager(new LinearLayoutManager(SCUserDetailUpdateActivity.this));
            usualsRv.setItemAnimator(new DefaultItemAnimator());
            usualsRv.setFocusableInTouchMode(false);
            if (usualsAdapter == null) {
                usualsAdapter = new SCUserLableAdapter(SCUserDetailUpdateActivity.this);
            }
            usualsAdapter.setData(userInfo.getUsuals());
            usualsRv.setAdapter(usualsAdapter);
            usualsRv.setVisibility(View.VISIBLE);
        } else {
            rlUsual.setVisibility(View.GONE);
        }

        // 喜欢特质
        if (userInfo.getLike_peculiarity() != null && userInfo.getLike_peculiarity().size() > 0) {
            rlLikePeculiarity.setVisibility(View.VISIBLE);
            likePeculiarityRv.setLayoutManager(new LinearLayoutManager(SCUserDetailUpdateActivity.this));
            likePeculiarityRv.setItemAnimator(new DefaultItemAnimator());
            likePeculiarityRv.setFocusableInTouchMode(false);
            if (likePeculiarityAdapter == null) {
                likePeculiarityAdapter = new SCUserLableAdapter(SCUserDetailUpdateActivity.this);
                // Set only when the adapter is created; because the adapter is reused, the theme
                // carries over to later renders.
                likePeculiarityAdapter.setLightTheme(false);
            }
            likePeculiarityAdapter.setData(userInfo.getLike_peculiarity());
            likePeculiarityRv.setAdapter(likePeculiarityAdapter);
            likePeculiarityRv.setVisibility(View.VISIBLE);
        } else {
            rlLikePeculiarity.setVisibility(View.GONE);
        }

        // 期望约会
        if (userInfo.getWish() != null && userInfo.getWish().size() > 0) {
            rlWish.setVisibility(View.VISIBLE);
            wishRv.setLayoutManager(new LinearLayoutManager(SCUserDetailUpdateActivity.this));
            wishRv.setItemAnimator(new DefaultItemAnimator());
            wishRv.setFocusableInTouchMode(false);
            if (wishAdapter == null) {
                wishAdapter = new SCUserLableAdapter(SCUserDetailUpdateActivity.this);
            }
            wishAdapter.setData(userInfo.getWish());
            wishRv.setAdapter(wishAdapter);
            wishRv.setVisibility(View.VISIBLE);
        } else {
            rlWish.setVisibility(View.GONE);
        }

        // 兴趣爱好
        if (userInfo.getHobby() != null && userInfo.getHobby().size() > 0) {
            rlHobby.setVisibility(View.VISIBLE);
            hobbyRv.setLayoutManager(new LinearLayoutManager(SCUserDetailUpdateActivity.this));
            hobbyRv.setItemAnimator(new DefaultItemAnimator());
            hobbyRv.setFocusableInTouchMode(false);
            if (hobbyAdapter == null) {
                hobbyAdapter = new SCUserLableAdapter(SCUserDetailUpdateActivity.this);
                hobbyAdapter.setLightTheme(false);
            }
            hobbyAdapter.setData(userInfo.getHobby());
            hobbyRv.setAdapter(hobbyAdapter);
            hobbyRv.setVisibility(View.VISIBLE);
        } else {
            rlHobby.setVisibility(View.GONE);
        }

        // All five slots are hidden first, so slots left over from an earlier, longer or missing
        // list do not stay visible.
        ivThumb2.setVisibility(View.GONE);
        ivThumb3.setVisibility(View.GONE);
        ivThumb4.setVisibility(View.GONE);
        ivThumb5.setVisibility(View.GONE);
        ivThumb6.setVisibility(View.GONE);
        if (userInfo.getPic() != null && userInfo.getPic().size() > 0) {
            // Index 0 is skipped. Indices 1 to 5 map to ivThumb2 through ivThumb6, and the break
            // stops the loop at index 6, so at most five photos are placed.
            for (int i = 0; i < userInfo.getPic().size(); i++) {
                MediaData photo = userInfo.getPic().get(i);
                if (i == 0) continue;

                // 封面数据设置，从图片2开始
                ImageView ivThumb = null;
                if (i == 1) {
                    ivThumb = ivThumb2;
                } else if (i == 2) {
                    ivThumb = ivThumb3;
                } else if (i == 3) {
                    ivThumb = ivThumb4;
                } else if (i == 4) {
                    ivThumb = ivThumb5;
                } else if (i == 5){
                    ivThumb = ivThumb6;
                } else{
                    break;
                }

                // An empty image URL hides the slot, but its height is still set and the load is
                // still issued.
                ivThumb.setVisibility(TextUtils.isEmpty(photo.getImage_url()) ? View.GONE : View.VISIBLE);
                int width = photo.getWidth();
                int height = photo.getHeight();
                if (width > 0 && height > 0) {
                    // The height/width ratio is clamped to between 0.8 and 1.4 and multiplied by
                    // 360dp in pixels. At density 3, a 1080×1920 photo gives 1.78, clamped to 1.4,
                    // for 1512px; a 1920×1080 photo gives 0.5625, raised to 0.8, for 864px.
                    double ratio = MathHelper.divideDouble((double) height, (double) width);
                    ratio = Math.max(0.8f, Math.min(1.4f, ratio));
                    ratio = MathHelper.multiplyDouble(UtilSystem.dip2px(SCUserDetailUpdateActivity.this, 360), ratio);
                    ViewGroup.LayoutParams ivLp2 = ivThumb.getLayoutParams();
                    ivLp2.height = (int) ratio;
                    ivThumb.setLayoutParams(ivLp2);
                } else {
                    ViewGroup.LayoutParams ivLp3 = ivThumb.getLayoutParams();
                    // A photo with zero or negative width or height gets a fixed height of 300dp.
                    ivLp3.height = UtilSystem.dip2px(SCUserDetailUpdateActivity.this, 300);
                    ivThumb.setLayoutParams(ivLp3);
                }
                Glide.with(this)
                        .asBitmap()
                        .placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(photo.getPhoto_hue()) ? "#E8E8E8" : photo.getPhoto_hue().replace("0x", "#"))))
                        .load(new MyGlideUrl(photo.getImage_url()))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into(ivThumb);
            }
        }

        if (userInfo.getDaily_list() != null && userInfo.getDaily_list().size() > 0) {
            rlDynamic.setVisibility(View.VISIBLE);

            // GridLayoutManager is a subclass of LinearLayoutManager, so it can be held in that
            // type; this one lays out three columns, scrolling vertically.
            LinearLayoutManager llm = new GridLayoutManager(SCUserDetailUpdateActivity.this, 3);
            llm.setOrientation(RecyclerView.VERTICAL);
            dynamicRv.setLayoutManager(llm);
            dynamicRv.setItemAnimator(new DefaultItemAnimator());
            dynamicRv.setFocusableInTouchMode(false);
            if (dynamicAdapter == null) {
                dynamicAdapter = new ImageDisplayAdapter(SCUserDetailUpdateActivity.this);
            }
            dynamicAdapter.setThumbs(userInfo.getDaily_list());
            dynamicRv.setAdapter(dynamicAdapter);
        } else {
            rlDynamic.setVisibility(View.GONE);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every activity launched from here, including any launched by the click listeners through
        // this method, opens with the fade pair.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onUserAdded(int position, UserInfo user) {
        // Any added user hides the bottom bar, whatever the position or user passed in.
        bottomRl.setVisibility(View.GONE);
    }

    @Override
    public void onUserRemoved(int position, UserInfo user) {

    }

    @Override
    public void onUserChanged(int position, UserInfo user) {

    }

    @Override
    public void onUserMoved(int position, UserInfo user) {

    }

    // Static accessors used by the listener classes
    public static UserInfo getUserInfo(SCUserDetailUpdateActivity activity) {
        return activity.userInfo;
    }

    public static UserInfo setUserInfo(SCUserDetailUpdateActivity activity, UserInfo userInfo) {
        // Only stores the profile; nothing is redrawn until updateUserView is called again.
        activity.userInfo = userInfo;
        return userInfo;
    }
}
