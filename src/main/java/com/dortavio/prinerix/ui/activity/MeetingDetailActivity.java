/*
 * Shows one meeting and its organiser's profile, and lets the viewer act on it. The MeetingInfo
 * arrives as a Serializable intent extra under "meeting_info" (the key MeetingIStartActivity uses)
 * and is held in the meetingInfo field. bindMeetingInfo copies it into the views that ButterKnife
 * bound, and onNewIntent repeats this for a newly delivered meeting. Binding has to come before
 * initViews and bindMeetingInfo, because both use the bound views. Tapping the thumbnail opens a
 * full-screen preview of the cover, and the date button either opens a sign-up dialog or starts a
 * private chat, depending on the sign-up status.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.MeetingInfo;
import com.dortavio.prinerix.ui.dialog.DatingTaDialog;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.core.ui.activity.callback.MeetingDetailBackClickListener;
import app.core.ui.activity.callback.MeetingDetailLoadCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MeetingDetailActivity extends SwipeBaseActivity {
    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.btn_date)
    public TextView mDateBtn;
    @BindView(R.id.iv_head)
    public ImageView mHeadIv;
    @BindView(R.id.iv_thumb)
    public ImageView mThumbIv;
    @BindView(R.id.iv_sex)
    public ImageView mSexIv;
    @BindView(R.id.tv_name)
    public TextView mUserNameTv;
    @BindView(R.id.tv_beauty_tag)
    public TextView mBeautyTv;
    @BindView(R.id.tv_face_tag)
    public TextView mFaceTv;
    @BindView(R.id.iv_vip)
    public ImageView mVipIv;
    @BindView(R.id.tv_age)
    public TextView mAgeTv;
    @BindView(R.id.tv_profession)
    public TextView mProfessionTv;
    @BindView(R.id.tv_ask)
    public TextView mRequireTv;
    @BindView(R.id.tv_time)
    public TextView mTimeTv;
    @BindView(R.id.tv_position)
    public TextView mPositionTv;
    @BindView(R.id.tv_leave)
    public TextView mLeaveTv;
    @BindView(R.id.tv_detail)
    public TextView mDetailTv;
    @BindView(R.id.tv_attention_value)
    public TextView mAttentionTv;
    /**
     * Meeting on screen. When it is null, bindMeetingInfo and onThumb return at once, and onDate
     * returns after its login check.
     */
    public MeetingInfo meetingInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_detail);
        ButterKnife.bind(this);
        // A failed cast is swallowed and leaves meetingInfo null, and a missing extra also gives
        // null, so the screen keeps the layout's default texts.
        try {
            meetingInfo = (MeetingInfo) getIntent().getSerializableExtra("meeting_info");
        } catch (Exception e) {
        }
        // initViews uses mBackIv, so it must run after ButterKnife.bind. loadMeetingDetail starts
        // last, after the views are filled.
        initViews();
        bindMeetingInfo();
        loadMeetingDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new meeting replaces the field and is bound to the views on screen.
        try {
            // A missing extra sets the field to null and bindMeetingInfo then returns, which
            // leaves the previous meeting's values on screen. If the cast throws, the old meeting
            // is kept.
            meetingInfo = (MeetingInfo) intent.getSerializableExtra("meeting_info");
        } catch (Exception e) {
        }
        bindMeetingInfo();
    }

    /**
     * Fills the views from meetingInfo. getUserInfo() is read with no null check, so the user info
     * must be present.
     */
    private void bindMeetingInfo() {
        if (meetingInfo == null) return;
        if (meetingInfo.getTopic() != null) {
            String tp = "";
            // Joins topic names with the ideographic comma and adds none after the last: topics A,
            // B, C give "A、B、C". A null topic list leaves the title as it was.
            for (int i = 0; i < meetingInfo.getTopic().size(); i++) {
                tp = tp + meetingInfo.getTopic().get(i).getName();
                if (i < meetingInfo.getTopic().size() - 1) {
                    tp = tp + "、";
                }
            }
            mTitle.setText(tp);
        }
        // Center-crops first, then rounds the corners with a 5dp radius and zero margin. bg_error
        // shows until the cover loads.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(UtilSystem.dp2px(this, 5f), 0));
        Glide.with(this).asBitmap()
                .placeholder(R.drawable.bg_error)
                .load(new MyGlideUrl(meetingInfo.getCover()))
                .apply(RequestOptions.bitmapTransform(multi)).into(mThumbIv);
        Glide.with(this).asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(meetingInfo.getUserInfo().getAvatar_300()))
                .into(mHeadIv);
        mUserNameTv.setText(meetingInfo.getUserInfo().getName());
        boolean beautyAuthorized = false;
        boolean faceAuthorized = false;
        // The two tags never both show. beautyauth 1 shows only the beauty tag; realauth 1 with
        // beautyauth not 1 shows only the face tag; neither flag hides both.
        if (meetingInfo.getUserInfo().getBeautyauth() == 1) {
            beautyAuthorized = true;
        }
        // The real-name tag is only shown when there is no beauty tag
        if (!beautyAuthorized) {
            if (meetingInfo.getUserInfo().getRealauth() == 1) {
                faceAuthorized = true;
            }
        }
        mBeautyTv.setVisibility(beautyAuthorized ? View.VISIBLE : View.GONE);
        mFaceTv.setVisibility(faceAuthorized ? View.VISIBLE : View.GONE);
        // Only owner_type 2 shows the VIP icon.
        mVipIv.setVisibility(meetingInfo.getUserInfo().getOwner_type() == 2 ? View.VISIBLE : View.GONE);
        // Sex 1 picks the male icon and the "his" wording. Every other value, including 0, falls
        // to the female branch.
        if (meetingInfo.getUserInfo().getSex() == 1) {
            mSexIv.setImageResource(R.drawable.ic_male);
            mLeaveTv.setText(R.string.str_his_leave);
        } else {
            mSexIv.setImageResource(R.drawable.ic_female);
            mLeaveTv.setText(R.string.str_her_leave);
        }
        if (meetingInfo.getAsk() != null) {
            String askStr = "";
            for (int i = 0; i < meetingInfo.getAsk().size(); i++) {
                askStr = askStr + meetingInfo.getAsk().get(i).getName();
                if (i < meetingInfo.getAsk().size() - 1) {
                    askStr = askStr + "、";
                }
            }
            // An empty ask list yields an empty string and shows the "no special ask" text. A null
            // list leaves mRequireTv unchanged.
            if (TextUtils.isEmpty(askStr)) {
                mRequireTv.setText(R.string.str_no_special_ask);
            } else {
                mRequireTv.setText(askStr);
            }
        }
        mAgeTv.setText("" + meetingInfo.getUserInfo().getAge());
        mProfessionTv.setText("" + meetingInfo.getUserInfo().getProfession());
        // Day and slot are joined with a single space.
        mTimeTv.setText(meetingInfo.getDay() + " " + meetingInfo.getSlot_down());
        mPositionTv.setText(meetingInfo.getPosition());
        mDetailTv.setText(meetingInfo.getDetail());
        // Status 0 labels the button for signing up and any other value labels it for contacting,
        // matching the two branches of onDate.
        if (meetingInfo.getSign_up_status() == 0) {
            mDateBtn.setText(R.string.str_sign_up);
        } else {
            mDateBtn.setText(R.string.str_contract_ta);
        }
        // Hide the date button on the user's own meeting
        Account account = BTAccount.getInstance().getAccount();
        if (account != null && account.getAccount_id() == meetingInfo.getUserInfo().getAccount_id()) {
            mDateBtn.setVisibility(View.GONE);
        } else {
            mDateBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mBackIv.setOnClickListener(new MeetingDetailBackClickListener(this));
    }

    public void loadMeetingDetail() {
        // The result of this request with argument 2 is handled by MeetingDetailLoadCallback,
        // which receives this activity.
        BTMarket.getInstance().fetchCategoryNames(2, new MeetingDetailLoadCallback(this));
    }

    @OnClick(R.id.iv_thumb)
    public void onThumb(View v) {
        // Repeated taps inside the double-click window are dropped before anything else is
        // checked.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (meetingInfo == null) return;
        // Previews the cover as a single image starting at index 0, with prinerix/photos as the
        // preview's folder name.
        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(0)
                .e(false)
                .setFolderName("prinerix/photos")
                .setImage(meetingInfo.getCover()).start();
    }

    @OnClick(R.id.btn_date)
    public void onDate(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Login is checked before meetingInfo, so a logged-out user is sent to login even when no
        // meeting is loaded.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }
        if (meetingInfo == null) return;
        // For status 0, the dialog takes the meeting and is shown centred, anchored on the tapped
        // button.
        if (meetingInfo.getSign_up_status() == 0) {
            final DatingTaDialog datingTaDialog = new DatingTaDialog(this);
            datingTaDialog.bindMeetingInfo(meetingInfo);
            datingTaDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
        } else {
            // Puts the organiser into the RongIM user cache under their account id as a string, so
            // the chat opened next can show their name and avatar. The same id string is the
            // private conversation's target.
            io.rong.imlib.model.UserInfo rongUser = new io.rong.imlib.model.UserInfo(
                    "" + meetingInfo.getUserInfo().getAccount_id(),
                    meetingInfo.getUserInfo().getName(),
                    Uri.parse(meetingInfo.getUserInfo().getAvatar_300())
            );
            RongIM.getInstance().refreshUserInfoCache(rongUser);
            RongIM.getInstance().startConversation(MeetingDetailActivity.this, Conversation.ConversationType.PRIVATE, "" + meetingInfo.getUserInfo().getAccount_id(), meetingInfo.getUserInfo().getName());
        }
    }
}
