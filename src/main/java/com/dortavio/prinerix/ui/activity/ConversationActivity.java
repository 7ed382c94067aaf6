/*
 * Runs a one-to-one chat screen whose conversation type and peer id come from the data URI of the
 * launching intent. onCreate parses the URI and sets the title from the "title" query parameter,
 * or looks the peer up through BTMarket when it is absent. It puts an anonymous fragment (for
 * DISCUSSION) or ConversationFragmentEx into the container and starts the user-info and chat-auth
 * fetches. The static accessors let the listener classes in app.ui.listener read and write
 * activity state and trigger the private block, complaint, history and chat-auth refresh steps.
 * refreshChatAuth chooses the subtitle text or starts UnlockCountDownTimer, whose onFinish calls
 * refreshChatAuth again.
 */
package com.dortavio.prinerix.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dortavio.prinerix.constants.BTConstants;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.trans.data.UserInfo;
import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.uilogic.LogicUserState;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.ConversationAuthResponse;
import app.ui.listener.ConversationBlockCallback;
import app.ui.listener.ConversationCloseListener;
import app.ui.listener.ConversationDialogListener;
import app.ui.listener.ConversationMenuListener;
import app.ui.listener.ConversationTitleResponse;
import app.ui.listener.ConversationUnblockResponse;
import app.ui.listener.ConversationUserInfoCallback;
import app.ui.listener.HistoryMessagesCallback;
import app.ui.listener.MarketSelectListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationActivity extends BaseActivity implements LogicRongIM.IRongIMListener,
        LogicUserState.IUserStateListener {

    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_desc)
    public TextView mDescTv;
    @BindView(R.id.iv_back)
    public ImageView mBackIv;

    /**
     * Only assigned for non-DISCUSSION conversations, so getFragment returns null while the
     * anonymous fragment is shown.
     */
    public ConversationFragmentEx fragment;
    /**
     * Built on the first showCoinPicker call and reused by every later call.
     */
    public OptionsPickerView optionsPicker;
    /**
     * At most one timer runs: each path in refreshChatAuth that starts a new one cancels the
     * previous one first, and onDestroy cancels it for good.
     */
    public UnlockCountDownTimer countDownTimer;

    public Conversation.ConversationType conversationType;
    public String targetId;
    /**
     * Starts null; loadUserInfo puts an empty UserInfo here before its fetch, and callbacks
     * replace it through setUserInfo. onMore, toggleBlock and openComplaint do nothing while it is
     * null.
     */
    public UserInfo userInfo;

    // Static accessors used by the listener classes
    public static UserInfo getUserInfo(ConversationActivity activity) {
        return activity.userInfo;
    }

    public static ConversationFragmentEx getFragment(ConversationActivity activity) {
        return activity.fragment;
    }

    public static void invokeLoadHistoryMessages(ConversationActivity activity) {
        activity.loadHistoryMessages();
    }

    public static String getTargetId(ConversationActivity activity) {
        return activity.targetId;
    }

    public static void invokeToggleBlock(ConversationActivity activity) {
        activity.toggleBlock();
    }

    public static void invokeOpenComplaint(ConversationActivity activity) {
        activity.openComplaint();
    }

    public static OptionsPickerView getOptionsPicker(ConversationActivity activity) {
        return activity.optionsPicker;
    }

    public static void invokeRefreshChatAuth(ConversationActivity activity) {
        activity.refreshChatAuth();
    }

    /**
     * Returns the stored value so a callback can assign and use it in one expression.
     */
    public static UserInfo setUserInfo(ConversationActivity activity, UserInfo userInfo) {
        activity.userInfo = userInfo;
        return userInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_conversation);
        ButterKnife.bind(this);

        // Both singletons keep a reference to this activity until onDestroy removes it.
        LogicRongIM.getInstance().addListener((LogicRongIM.IRongIMListener) this);
        LogicUserState.getInstance().addListener(this);

        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            // The last path segment names the type; upper-casing with Locale.US turns a segment
            // such as "private" into PRIVATE whatever the device locale is.
            conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
            targetId = intent.getData().getQueryParameter("targetId");
            // A missing targetId becomes "0", so fetchMarketInfo parses "0" rather than an empty
            // string.
            if (TextUtils.isEmpty(targetId)) {
                targetId = "0";
            }
            String title = intent.getData().getQueryParameter("title");
            if (TextUtils.isEmpty(title)) {
                // Without a title in the URI, the title text is filled in later by
                // ConversationTitleResponse.
                fetchMarketInfo(targetId);
            } else {
                mTitleTv.setText(title);
            }

            mBackIv.setOnClickListener(new ConversationCloseListener(this));

            // Init Fragment
            if (conversationType == Conversation.ConversationType.DISCUSSION) {
                ConversationAnonymousFragment fragment = new ConversationAnonymousFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, fragment);
                transaction.commit();
            } else {
                this.fragment = new ConversationFragmentEx();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, this.fragment);
                transaction.commit();
            }

            // The fragment transaction commits asynchronously, so the fragment may not be attached
            // yet when these fetches start.
            loadUserInfo();
            onConversationReady();
        } else {
            // With no data URI there is no conversation to open, so the activity closes.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listeners here drops the references the singletons hold to this activity.
        LogicRongIM.getInstance().removeListener(this);
        LogicUserState.getInstance().removeListener(this);

        // Cancelling stops onTick from writing to mDescTv and onFinish from running
        // refreshChatAuth after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R.id.iv_more)
    public void onMore(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (userInfo == null) {
            return;
        }
        // The first item flips between block and unblock by the current isIsblack flag, the second
        // is report, and a reset item is added only in debug mode; ConversationMenuListener
        // handles the choice.
        List<String> items = new ArrayList<>();
        items.add(getString(userInfo.isIsblack() ? R.string.str_unblock : R.string.str_block));
        items.add(getString(R.string.str_report));
        if (BTConstants.isDebugMode()) {
            items.add(getString(R.string.str_reset));
        }

        // The menu width is 120dp converted to pixels for the screen density.
        LogicDropMenu.getInstance().showBelow(this, view, items, UtilSystem.dp2px(this, 120.0f), new ConversationMenuListener(this));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the conversation type and target id change here; a URI without a last segment, or
        // whose segment names no ConversationType, leaves both untouched.
        if (intent == null || intent.getData() == null || intent.getData().getLastPathSegment() == null) {
            return;
        }
        try {
            conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return;
        }
        targetId = intent.getData().getQueryParameter("targetId");
        if (TextUtils.isEmpty(targetId)) {
            targetId = "0";
        }
    }

    @OnClick({io.rong.imkit.R.id.tv_title, R.id.tv_desc})
    public void onTitle(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens the peer's profile with the id and the UserInfo currently held, which may still be
        // the empty placeholder or null.
        Intent intent = new Intent(this, SCUserDynamicActivity.class);
        intent.putExtra("uid", targetId);
        intent.putExtra("user_info", userInfo);
        startActivity(intent);
    }

    private void loadHistoryMessages() {
        Account account  = BTAccount.getInstance().getAccount();
        if (account != null) {
            // Asks RongIM for one message with this object name from the PRIVATE conversation with
            // the target, starting from message id 0; HistoryMessagesCallback gets the result
            // together with the account.
            RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, "VP:PmBasicInfo", 0, 1,
                    new HistoryMessagesCallback(this, account));
        }
    }

    private void toggleBlock() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // A logged-out user is sent to the login screen instead of changing the block state.
        if (!BTAccount.getInstance().isLoggedIn()) {
            BTAccount.getInstance().openLogin(this, "");
            return;
        }
        if (userInfo == null) {
            return;
        }
        XLoadingDialog.with(this).show();
        // reportContent is sent with 1 to block or 0 to unblock, chosen by the current isIsblack
        // flag, each direction with its own callback that handles the result.
        if (!userInfo.isIsblack()) {
            BTAccount.getInstance().reportContent(targetId, 1,
                    new ConversationBlockCallback(this));
        } else {
            BTAccount.getInstance().reportContent(targetId, 0, new ConversationUnblockResponse(this));
        }
    }

    private void openComplaint() {
        if (userInfo == null) {
            return;
        }
        Intent intent = new Intent(ConversationActivity.this, ComplaintActivity.class);
        // The complaint targets the peer's account id under category 4, which is the chat's target
        // id while the placeholder profile is still shown.
        intent.putExtra("source_id", userInfo.getAccount_id() != 0 ? Long.toString(userInfo.getAccount_id()) : targetId);
        intent.putExtra("cat", 4);
        startActivity(intent);
    }

    private void showCoinPicker() {
        if (optionsPicker == null) {
            List<Integer> assets = new ArrayList<>();
            List<String> descs = new ArrayList<>();

            // Ten options from 10 to 100 in steps of 10, each label being the number followed by
            // the coin and per-minute strings; MarketSelectListener gets the parallel assets list,
            // so label index i maps to assets.get(i).
            for (int i = 10; i <= 100; i += 10) {
                assets.add(i);
                descs.add(i + getString(R.string.str_coin) + getString(R.string.str_per_minute));
            }
            optionsPicker = new OptionsPickerBuilder(this, new MarketSelectListener(this, assets))
                    .setLayoutRes(R.layout.pickerview_options, new ConversationDialogListener(this))
                    .setTextColorCenter(Color.BLACK).setTextColorOut(Color.BLACK)
                    .setItemVisibleCount(9)
                    .setLineSpacingMultiplier(2.0f).isDialog(true)
                    .build();

            optionsPicker.setPicker(descs, null, null);
            optionsPicker.setSelectOptions(0);
            Dialog mDialog = optionsPicker.getDialog();
            if (mDialog != null) {
                // Stretches the picker container to full width at the bottom, and gives the dialog
                // window a bottom slide animation and a 0.3 dim.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                optionsPicker.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        }

        optionsPicker.show();
    }

    public void loadUserInfo() {
        // The placeholder exists before the fetch completes, so the null checks in the menu and
        // complaint paths pass right after this call.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        // Step1 - 获取用户信息
        BTAccount.getInstance().fetchUserInfo(targetId, new ConversationUserInfoCallback(this));
        // The chat config with the peer, which the unlock card reads.
        BTAccount.getInstance().fetchChatAuthFor(targetId, LogicRongIM.getInstance().authCallback);

        // 融云缓存中缺少名称或头像时重新拉取
        io.rong.imlib.model.UserInfo tmp = RongUserInfoManager.getInstance().getUserInfo(targetId);
        // A refresh through queryBottleStatus also runs when RongIM has no cached entry at all;
        // only an entry with both a name and a non-empty portrait URI skips it.
        if (tmp != null) {
            if (TextUtils.isEmpty(tmp.getName())) {
                LogicRongIM.getInstance().queryBottleStatus(targetId);
            } else if (tmp.getPortraitUri() == null || TextUtils.isEmpty(tmp.getPortraitUri().toString())) {
                LogicRongIM.getInstance().queryBottleStatus(targetId);
            }
        } else {
            LogicRongIM.getInstance().queryBottleStatus(targetId);
        }

    }

    public void fetchConversationInfo() {
        BTAccount.getInstance().fetchChatAuthByDb(targetId, new ConversationAuthResponse(this));
    }

    public void onConversationReady() {

    }

    public void fetchMarketInfo(String targetId) {
        List<Long> ids = new ArrayList<>();
        // targetId must parse as a long; "0" is used when the URI carried none.
        ids.add(Long.parseLong(targetId));

        BTMarket.getInstance().fetchUsersByIds(ids, new ConversationTitleResponse(this));
    }

    private void refreshChatAuth() {

        // Returns early without touching the subtitle or the timer when there is no account or no
        // cached config for this peer.
        Account account  = BTAccount.getInstance().getAccount();
        if (account == null) {
            return;
        }

        final ChatAuthConfig conversationInfo = BTAccount.getInstance().getChatAuthConfig(targetId);
        if (conversationInfo == null) {
            return;
        }

        // Owner type 2 always gets the no-limit text. A realauth 1 account past the unlock time
        // sees its free chat count, with counts of zero or below shown as "0". Any other account
        // past the unlock time sees the no-auth text.
        if (account.getOwner_type() == 2) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            mDescTv.setText(R.string.str_no_chat_auth_limit);
        } else if (account.getRealauth() == 1) {
            if (conversationInfo.isExceedUnlockTime()) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (conversationInfo.getFree_chat_cnt() > 0) {
                    String desc = String.format(getString(R.string.str_free_chat_cnt_left), conversationInfo.getFree_chat_cnt() + "");
                    mDescTv.setText(desc);
                } else {
                    String desc = String.format(getString(R.string.str_free_chat_cnt_left), "0");
                    mDescTv.setText(desc);
                }
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Before the unlock time a countdown runs in whole seconds; an unlock_duration of
                // 90 gives a 90000 ms timer ticking every 1000 ms.
                countDownTimer = new UnlockCountDownTimer(conversationInfo.getUnlock_duration() * 1000, 1000);
                countDownTimer.start();
            }
        } else {
            if (conversationInfo.isExceedUnlockTime()) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mDescTv.setText(R.string.str_no_chat_auth);
            } else {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new UnlockCountDownTimer(conversationInfo.getUnlock_duration() * 1000, 1000);
                countDownTimer.start();
            }
        }
    }

    @Override
    public void onChatAuthConfigChanged(String targetId, ChatAuthConfig conversationInfo) {}

    @Override
    public void onPostChatChanged(String targetId, PostChat info) {}

    @Override
    public void onVerifiedChanged(boolean verified) {}

    /**
     * Writes the remaining time into mDescTv on each tick and calls refreshChatAuth on finish,
     * which either shows the post-unlock text or starts a new countdown if the config still
     * reports time left.
     */
    private class UnlockCountDownTimer extends CountDownTimer {

        public boolean expired = false;

        public UnlockCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59999 ms left is shown as 59 seconds.
            String desc = String.format(getString(R.string.str_unlock_duration), NumberUtil.formatDurationText((int) (millisUntilFinished / 1000), 0));
            mDescTv.setText(desc);
        }

        @Override
        public void onFinish() {
            refreshChatAuth();
        }

    }

    @Override
    public void onLogin(Account account) {

    }

    @Override
    public void onLogout(Account account) {
        // A logout repeats the user-info and chat-auth loading for the same peer.
        loadUserInfo();
        onConversationReady();
    }
}
