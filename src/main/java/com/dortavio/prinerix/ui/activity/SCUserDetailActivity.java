/*
 * Shows one user's profile: a full-height cover photo, avatar, badges, basic facts, four label
 * lists, up to five extra photos and a grid of daily posts. The profile arrives as a serialized
 * UserInfo in the launching intent, read in onCreate or onNewIntent. bindUserInfo copies it into
 * the ButterKnife-bound views, and refreshData rebinds and may then ask BTAccount to fetch fresh
 * data through UserDetailCallback. Click listener classes receive this activity and reach its
 * state through the public fields and static accessors. The activity registers with the
 * LogicUserState and LogicPush singletons in onCreate, unregisters in onDestroy, and rebinds on
 * three specific push messages.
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
import com.dortavio.prinerix.uilogic.LogicPush;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.MathHelper;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.SCUserDetailCloseListener;
import app.ui.listener.UserDetailCloseClickListener;
import app.ui.listener.SCUserDetailUnfollowListener;
import app.ui.listener.SCUserDetailFollowListener;
import app.ui.listener.DislikeClickListener;
import app.ui.listener.DynamicEntryClickListener;
import app.ui.listener.UserDetailCallback;

public class SCUserDetailActivity extends BaseActivity
        implements LogicUserState.IUserStateListener, LogicPush.IPushListener {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    @BindView(R.id.iv_thumb)
    public ImageView ivThumb;

    @BindView(R.id.tv_beauty_tag)
    public TextView tvBeauty;

    @BindView(R.id.tv_face_tag)
    public TextView tvFace;

    @BindView(R.id.iv_vip)
    public ImageView ivVip;

    @BindView(R.id.iv_thumb2)
    public ImageView ivThumb2;

    @BindView(R.id.tv_height)
    public TextView tvHeight;

    @BindView(R.id.tv_profession)
    public TextView tvProfession;

    @BindView(R.id.tv_home_town)
    public TextView tvHomeTown;

    @BindView(R.id.tv_school)
    public TextView tvSchool;

    @BindView(R.id.rv_usuals)
    public RecyclerView usualsRv;

    @BindView(R.id.rv_like_peculiarity)
    public RecyclerView likePeculiarityRv;

    @BindView(R.id.rv_wish)
    public RecyclerView wishRv;

    @BindView(R.id.rv_hobby)
    public RecyclerView hobbyRv;

    @BindView(R.id.iv_thumb3)
    public ImageView ivThumb3;


    @BindView(R.id.iv_thumb4)
    public ImageView ivThumb4;

    @BindView(R.id.iv_thumb5)
    public ImageView ivThumb5;

    @BindView(R.id.iv_thumb6)
    public ImageView ivThumb6;

    @BindView(R.id.rl_usuals)
    public RelativeLayout rlUsual;

    @BindView(R.id.rl_like_peculiarity)
    public RelativeLayout rlLikePeculiarity;

    @BindView(R.id.rl_wish)
    public RelativeLayout rlWish;

    @BindView(R.id.rl_hobby)
    public RelativeLayout rlHobby;

    @BindView(R.id.rl_dynamic)
    public RelativeLayout rlDynamic;

    @BindView(R.id.rl_home_town)
    public RelativeLayout rlHomeTown;

    @BindView(R.id.rl_profession)
    public RelativeLayout rlProfession;

    @BindView(R.id.rl_school)
    public RelativeLayout rlSchool;

    @BindView(R.id.rl_height)
    public RelativeLayout rlHeight;

    @BindView(R.id.iv_head)
    public ImageView ivHead;

    @BindView(R.id.iv_sex)
    public ImageView ivSex;

    @BindView(R.id.iv_online)
    public ImageView ivOnline;

    @BindView(R.id.tv_name)
    public TextView tvUserName;

    @BindView(R.id.tv_age)
    public TextView tvAge;

    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;

    @BindView(R.id.tv_city)
    public TextView tvCity;

    @BindView(R.id.rv_dynamic)
    public RecyclerView dynamicRv;


    /**
     * The profile on screen. While it is null, bindUserInfo changes nothing. It is replaced from
     * every intent and by setUserInfo.
     */
    public UserInfo userInfo;

    @BindView(R.id.rl_bottom)
    public RelativeLayout bottomRl;

    @BindView(R.id.iv_view_question)
    public ImageView ivViewQuestion;

    @BindView(R.id.iv_like)
    public ImageView ivLike;

    @BindView(R.id.rtv_like_left)
    public MsgView msvLikeLeft;

    @BindView(R.id.iv_dislike)
    public ImageView ivDislike;

    /**
     * User id passed to fetchUserInfo; it becomes "1" when the intent has no id or an empty one.
     */
    public String uid;
    /**
     * Read from the "position" extra, default 0. A negative value hides the bottom bar in
     * bindUserInfo.
     */
    public int position;

    /**
     * Label adapters are created the first time their list is non-empty and reused on every later
     * rebind, so only their data changes.
     */
    public SCUserLableAdapter usualsAdapter;
    public SCUserLableAdapter likePeculiarityAdapter;
    public SCUserLableAdapter wishAdapter;
    public SCUserLableAdapter hobbyAdapter;

    /**
     * Adapter for the daily-post grid, created once on first use like the label adapters.
     */
    public ImageDisplayAdapter dailyAdapter;

    // Accessors used by the listener classes outside this class.
    public static int getPosition(SCUserDetailActivity activity) {
        return activity.position;
    }

    public static UserInfo getUserInfo(SCUserDetailActivity activity) {
        return activity.userInfo;
    }

    /**
     * Returns the value it stored so a caller can assign and use it in one expression. It does not
     * rebind the views; that still needs bindUserInfo or refreshData.
     */
    public static UserInfo setUserInfo(SCUserDetailActivity activity, UserInfo userInfo) {
        activity.userInfo = userInfo;
        return userInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_user_detail);
        // Binding must come before initView2 and refreshData, which dereference the bound view
        // fields.
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Both registrations are removed in onDestroy; without that, the singletons would keep
        // calling a destroyed activity.
        LogicUserState.getInstance().addListener(this);
        LogicPush.getInstance().addListener(this);

        // Any failure while reading extras is swallowed, for example a ClassCastException when
        // "user_info" holds another type. Fields assigned before the failure keep their new
        // values. With no "user_info" the profile views stay empty, because bindUserInfo returns
        // early.
        try {
            position = getIntent().getIntExtra("position", 0);
            uid = getIntent().getStringExtra("uid");
            if (TextUtils.isEmpty(uid)) {
                uid = "1";
            }

            userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        } catch (Exception ignored) {

        }

        setStatusBarTransparent();
        // View listeners are attached only here; onNewIntent rebinds data but does not reattach
        // them.
        initView2();
        refreshData();
    }

    @Override
    public void initView2() {
        super.initView2();
        mBackIv.setOnClickListener(new SCUserDetailCloseListener(this));
        ivThumb.setOnClickListener(new UserDetailCloseClickListener(this));
        ivViewQuestion.setOnClickListener(new SCUserDetailUnfollowListener(this));
        ivLike.setOnClickListener(new SCUserDetailFollowListener(this));
        ivDislike.setOnClickListener(new DislikeClickListener(this));
        rlDynamic.setOnClickListener(new DynamicEntryClickListener(this));
    }

    /**
     * Every activity launched from here fades in and out, matching the fade used when this screen
     * opens in onCreate.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero as the enter animation means the screen underneath gets no animation of its own
        // while this one fades out; onBackPressed does the same.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(0, R.anim.fade_out);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogicUserState.getInstance().removeListener(this);
        LogicPush.getInstance().removeListener(this);
    }

    /**
     * A reused instance re-reads the same extras and rebinds. The listeners and singleton
     * registrations from onCreate stay in place. If the new intent has no "user_info", userInfo
     * becomes null and the previous profile stays on screen, because bindUserInfo returns early.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            position = intent.getIntExtra("position", 0);
            uid = intent.getStringExtra("uid");
            if (TextUtils.isEmpty(uid)) {
                uid = "1";
            }

            userInfo = (UserInfo) intent.getSerializableExtra("user_info");
        } catch (Exception ignored) {

        }

        refreshData();
    }

    public void bindUserInfo() {
        // Without a profile nothing is touched, so the views keep whatever they last showed.
        if (userInfo == null) {
            return;
        }

        // Any negative position hides the bottom bar; the default 0 shows it.
        bottomRl.setVisibility(position < 0 ? View.GONE : View.VISIBLE);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int statusHeight = DeviceUtils.getStatusBarHeight(this);

        int screenHeight = dm.heightPixels;

        int navigationHeight = DeviceUtils.getNavigationBarHeight(this);
        // When the real display is taller than the reported metrics, the real height minus the
        // navigation bar is used. For example, a real height of 2400, a reported 2280 and a 120
        // navigation bar give 2280.
        if (ScreenUtils.getRealHeight(this) > dm.heightPixels) {
            screenHeight = ScreenUtils.getRealHeight(this);
            screenHeight = screenHeight - navigationHeight;
        }

        ViewGroup.LayoutParams thumbLp = ivThumb.getLayoutParams();
        // The cover takes the usable screen height minus the status bar and 104dp converted to
        // pixels, so it nearly fills the first screen.
        thumbLp.height = screenHeight - statusHeight - UtilSystem.dp2px(this, 104);
        ivThumb.setLayoutParams(thumbLp);

        // One center-crop transform is shared by the cover and the extra photos.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop());

        // The placeholder colour comes from the hue string with "0x" replaced by "#", so
        // "0xFFAABB" becomes "#FFAABB". An empty hue falls back to light grey. A hue string that
        // Color.parseColor cannot read throws here.
        Glide.with(this).asBitmap()
                .placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(userInfo.getShowphoto_hue()) ? "#E8E8E8": userInfo.getShowphoto_hue().replace("0x", "#"))))
                .load(new MyGlideUrl(userInfo.getShowphoto()))
                .apply(RequestOptions.bitmapTransform(multi))
                .into(ivThumb);

        Glide.with(this).asBitmap().placeholder(R.drawable.ic_header).load(new MyGlideUrl(userInfo.getAvatar_168())).into(ivHead);

        // The two badges exclude each other: beautyauth 1 wins, and the face badge shows only when
        // beautyauth is not 1 and realauth is 1.
        boolean isBeauty = (userInfo.getBeautyauth() == 1);
        boolean isFace = (!isBeauty && userInfo.getRealauth() == 1);

        tvBeauty.setVisibility(isBeauty ? View.VISIBLE : View.GONE);
        tvFace.setVisibility(isFace ? View.VISIBLE : View.GONE);

        // The VIP icon shows only for owner type 2. The online icon is hidden whatever the data
        // says.
        ivVip.setVisibility(userInfo.getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        ivOnline.setVisibility(View.GONE);

        // The like button depends on the logged-in account's remaining likes: it shows above zero
        // and hides at zero or below. The count badge is filled in both cases but always hidden.
        // With no account, neither view changes.
        Account account = BTAccount.getInstance().getAccount();
        if (account != null) {
            if (account.getLike_times_left() > 0) {
                UnreadMsgUtils.show(msvLikeLeft, account.getLike_times_left());
                ivLike.setVisibility(View.VISIBLE);
                msvLikeLeft.setVisibility(View.GONE);
            } else {
                UnreadMsgUtils.show(msvLikeLeft, account.getLike_times_left());
                ivLike.setVisibility(View.GONE);
                msvLikeLeft.setVisibility(View.GONE);
            }
        }

        // Sex 1 selects the male icon; every other value gets the female icon.
        ivSex.setImageResource(userInfo.getSex() == 1 ? R.drawable.icon_male_white : R.drawable.icon_female_white);
        tvUserName.setText(userInfo.getName());
        // Concatenating with "" turns the int into text; an int passed to setText would be taken
        // as a string resource id.
        tvAge.setText("" + userInfo.getAge());
        tvConstellation.setText("· " + userInfo.getConstellation());
        tvCity.setText("· " + userInfo.getCity());
        // An empty home town makes its row INVISIBLE, which keeps its space, while an empty school
        // is GONE.
        rlHomeTown.setVisibility(TextUtils.isEmpty(userInfo.getHome_town()) ? View.INVISIBLE : View.VISIBLE);
        rlSchool.setVisibility(TextUtils.isEmpty(userInfo.getSchool()) ? View.GONE : View.VISIBLE);

        tvHeight.setText(userInfo.getHeigth() + "cm");
        // An empty profession shows a fixed placeholder text instead of a blank.
        tvProfession.setText(TextUtils.isEmpty(userInfo.getProfession()) ? "暂无" : userInfo.getProfession());
        tvHomeTown.setText(userInfo.getHome_town());
        tvSchool.setText(userInfo.getSchool());

        // All four label sections follow the same pattern. A non-empty list shows its section with
        // a vertical list and a reused adapter; a null or empty list hides the whole section. A
        // new layout manager is set on every rebind.
        if (userInfo.getUsuals() != null && userInfo.getUsuals().size() > 0) {
            rlUsual.setVisibility(View.VISIBLE);
            usualsRv.setLayoutManager(new LinearLayoutManager(this));
            usualsRv.setItemAnimator(new DefaultItemAnimator());
            usualsRv.setFocusableInTouchMode(false);
            if (usualsAdapter == null) {
                usualsAdapter = new SCUserLableAdapter(this);
            }

            usualsAdapter.setData(userInfo.getUsuals());
            usualsRv.setAdapter(usualsAdapter);
            usualsRv.setVisibility(View.VISIBLE);
        } else {
            rlUsual.setVisibility(View.GONE);
        }

        if (userInfo.getLike_peculiarity() != null && userInfo.getLike_peculiarity().size() > 0) {
            rlLikePeculiarity.setVisibility(View.VISIBLE);
            likePeculiarityRv.setLayoutManager(new LinearLayoutManager(this));
            likePeculiarityRv.setItemAnimator(new DefaultItemAnimator());
            likePeculiarityRv.setFocusableInTouchMode(false);
            if (likePeculiarityAdapter == null) {
                likePeculiarityAdapter = new SCUserLableAdapter(this);
                // The like-peculiarity and hobby adapters switch off the light theme; the usuals
                // and wish adapters keep the adapter's default.
                likePeculiarityAdapter.setLightTheme(false);
            }

            likePeculiarityAdapter.setData(userInfo.getLike_peculiarity());
            likePeculiarityRv.setAdapter(likePeculiarityAdapter);
            likePeculiarityRv.setVisibility(View.VISIBLE);
        } else {
            rlLikePeculiarity.setVisibility(View.GONE);
        }

        if (userInfo.getWish() != null && userInfo.getWish().size() > 0) {
            rlWish.setVisibility(View.VISIBLE);
            wishRv.setLayoutManager(new LinearLayoutManager(this));
            wishRv.setItemAnimator(new DefaultItemAnimator());
            wishRv.setFocusableInTouchMode(false);
            if (wishAdapter == null) {
                wishAdapter = new SCUserLableAdapter(this);
            }

            wishAdapter.setData(userInfo.getWish());
            wishRv.setAdapter(wishAdapter);
            wishRv.setVisibility(View.VISIBLE);
        } else {
            rlWish.setVisibility(View.GONE);
        }

        if (userInfo.getHobby() != null && userInfo.getHobby().size() > 0) {
            rlHobby.setVisibility(View.VISIBLE);
            hobbyRv.setLayoutManager(new LinearLayoutManager(this));
            hobbyRv.setItemAnimator(new DefaultItemAnimator());
            hobbyRv.setFocusableInTouchMode(false);
            if (hobbyAdapter == null) {
                hobbyAdapter = new SCUserLableAdapter(this);
                hobbyAdapter.setLightTheme(false);
            }

            hobbyAdapter.setData(userInfo.getHobby());
            hobbyRv.setAdapter(hobbyAdapter);
            hobbyRv.setVisibility(View.VISIBLE);
        } else {
            rlHobby.setVisibility(View.GONE);
        }

        // Only entries 1 to 5 of pic are shown, in ivThumb2 to ivThumb6; entry 0 is skipped, and
        // the loop stops at entry 6. All five views are hidden first so a shorter list does not
        // leave older images visible. A null or empty pic leaves them as they were.
        if (userInfo.getPic() != null && userInfo.getPic().size() > 0) {

            ivThumb2.setVisibility(View.GONE);
            ivThumb3.setVisibility(View.GONE);
            ivThumb4.setVisibility(View.GONE);
            ivThumb5.setVisibility(View.GONE);
            ivThumb6.setVisibility(View.GONE);

            for (int i = 0; i < userInfo.getPic().size(); i++) {
                MediaData mediaData = userInfo.getPic().get(i);
                ImageView imageView;
                if (i == 0) {
                    continue;
                } else if (i == 1) {
                    imageView = ivThumb2;
                } else if (i == 2) {
                    imageView = ivThumb3;
                } else if (i == 3) {
                    imageView = ivThumb4;
                } else if (i == 4) {
                    imageView =ivThumb5;
                } else if (i == 5) {
                    imageView =ivThumb6;
                }
                else {
                    break;
                }
                // An entry with an empty URL hides its view, but the view is still sized and a
                // load still starts.
                imageView.setVisibility(TextUtils.isEmpty(mediaData.getImage_url()) ? View.GONE : View.VISIBLE);


                int imageWidth = mediaData.getWidth();
                int imageHeigth = mediaData.getHeight();
                // The height is 360dp times height/width. A 1000x2000 photo gives 2.0, which is
                // clamped to 1.4, so 504dp; a 2000x1000 photo gives 0.5, which is raised to 0.8,
                // so 288dp. A missing or zero size falls back to 300dp.
                if (imageWidth > 0 && imageHeigth > 0) {
                    // Keep the height/width ratio between 0.8 and 1.4
                    double proportion = Math.max(0.8f, Math.min(1.4f, MathHelper.divideDouble((double) imageHeigth, (double) imageWidth)));

                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.height = (int) MathHelper.multiplyDouble(UtilSystem.dp2px(this, 360), proportion);
                    imageView.setLayoutParams(lp);
                } else {
                    ViewGroup.LayoutParams lp = imageView.getLayoutParams();
                    lp.height = UtilSystem.dp2px(this, 300);
                    imageView.setLayoutParams(lp);
                }

                Glide.with(this).asBitmap()
                        .placeholder(new ColorDrawable(Color.parseColor(TextUtils.isEmpty(mediaData.getPhoto_hue()) ? "#E8E8E8" : mediaData.getPhoto_hue().replace("0x", "#"))))
                        .load(new MyGlideUrl(mediaData.getImage_url())).apply(RequestOptions.bitmapTransform(multi)).into(imageView);
            }
        }

        // Daily posts appear in a vertical three-column grid, and the whole section is hidden when
        // the list is null or empty.
        if (userInfo.getDaily_list() != null && userInfo.getDaily_list().size() > 0) {
            rlDynamic.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dynamicRv.setLayoutManager(gridLayoutManager);
            dynamicRv.setItemAnimator(new DefaultItemAnimator());
            dynamicRv.setFocusableInTouchMode(false);
            if (dailyAdapter == null) {
                dailyAdapter = new ImageDisplayAdapter(this);
            }

            dailyAdapter.setThumbs(userInfo.getDaily_list());
            dynamicRv.setAdapter(dailyAdapter);
        } else {
            rlDynamic.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds from the current userInfo first. A fetch starts only when an account is logged in, a
     * profile is present, and the account id equals the displayed profile's account id.
     */
    public void refreshData() {
        bindUserInfo();
        Account account = BTAccount.getInstance().getAccount();
        if (account == null || userInfo == null || account.getAccount_id() != userInfo.getAccount_id()) {
            return;
        }
        // The result goes to UserDetailCallback, which holds this activity so the fetched data can
        // be applied to it.
        BTAccount.getInstance().fetchUserInfo(uid, new UserDetailCallback(this));
    }

    /**
     * Login, logout and verification changes are ignored; among the registered events, only push
     * messages change the screen.
     */
    @Override
    public void onLogin(Account account) {

    }

    @Override
    public void onLogout(Account account) {

    }

    @Override
    public void onVerifiedChanged(boolean verified) {

    }

    @Override
    public void onMessage(String data) {
        // Only these three exact strings trigger a rebind, and the rebind uses the held userInfo
        // without refetching. The screen therefore changes only if userInfo was replaced in the
        // meantime.
        if (TextUtils.equals(data, "updatePhoto") || TextUtils.equals(data, "updateVideo") || TextUtils.equals(data, "updateWechatNumb")) {
            bindUserInfo();
        }
    }
}
