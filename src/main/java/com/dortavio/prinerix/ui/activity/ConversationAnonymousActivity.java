/*
 * Shows an anonymous discussion chat opened from a URI, whose last path segment picks the
 * conversation type and whose targetId query parameter picks the chat. onCreate registers with the
 * LogicRongIM and LogicRadar singletons and, for DISCUSSION, puts a ConversationAnonymousFragment
 * in the container. refreshChat loads the user's avatar and asks BTSweet for the PostChat,
 * reporting to ConversationResponse. Chat changes come back through onPostChatChanged into
 * updateChatState, which drives the one countdownTimer that writes remaining time into mDescTv.
 * The listener classes in app.ui.listener reach the private members through the static access
 * methods.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.ChatAuthConfig;
import com.dortavio.prinerix.trans.data.PostChat;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;
import com.dortavio.prinerix.ui.view.MyGlideUrl;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.ui.view.statusbar.XStatusBar;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.dortavio.prinerix.uilogic.LogicRadar;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.ui.listener.ConversationAnonymousCloseClick;
import app.ui.listener.ConversationResponse;
import app.ui.listener.ConversationHistoryCallback;
import app.ui.listener.ConversationSendNoticeCallback;
import app.ui.listener.ConversationDropdownListener;
import app.ui.listener.ConversationSendChatListener;
import app.ui.listener.ConversationDismissListener;
import app.ui.listener.ConversationDestroyTask;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationAnonymousActivity extends BaseActivity
    implements LogicRongIM.IRongIMListener, LogicRadar.IRadarListener {
  /**
   * Set from the URI's last path segment, upper-cased with Locale.US, so a segment of "discussion"
   * gives DISCUSSION.
   */
  public Conversation.ConversationType conversationType;
  /**
   * Key for every BTSweet lookup and for the history query; "0" when the query parameter is
   * missing or empty.
   */
  public String targetId;

  @BindView(io.rong.imkit.R.id.tv_title) public TextView mTitleTv;
  @BindView(R.id.tv_desc) public TextView mDescTv;
  @BindView(R.id.iv_back) public ImageView mBackIv;
  @BindView(R.id.iv_be_like) public ImageView mBeLikeIv;
  @BindView(R.id.iv_like) public ImageView mLikeIv;
  @BindView(R.id.iv_head_mine) public ImageView mHeadMineIv;
  @BindView(R.id.iv_head_ta) public ImageView mHeadTaIv;
  /**
   * Only created when the type is DISCUSSION, so it stays null, and accessFragment returns null,
   * for other types.
   */
  public ConversationAnonymousFragment fragment;
  /**
   * At most one timer runs: updateChatState cancels the old one before making a new one, and
   * onDestroy cancels and clears it.
   */
  public DestroyCountDownTimer countDownTimer;

  /** Static accessors used by the listener classes. */
  public static ConversationAnonymousFragment accessFragment(ConversationAnonymousActivity activity) {
    return activity.fragment;
  }

  public static void accessLoadHistoryMessages(ConversationAnonymousActivity activity) {
    activity.loadHistoryMessages();
  }

  public static String accessTargetId(ConversationAnonymousActivity activity) {
    return activity.targetId;
  }

  public static void accessStartComplaint(ConversationAnonymousActivity activity) {
    activity.startComplaint();
  }

  public static void accessUpdateChatState(ConversationAnonymousActivity activity, boolean destroyed) {
    activity.updateChatState(destroyed);
  }

  /**
   * Runs only when an account is signed in, the chat is cached and the current user is its
   * publisher. It then asks RongIM for up to 20 "RC:DizNtf" messages of this DISCUSSION with an
   * oldest-message id of 0, and hands them to ConversationHistoryCallback along with the chat.
   */
  private void loadHistoryMessages() {
    if (BTAccount.getInstance().getAccount() == null) {
      return;
    }
    PostChat chat = BTSweet.getInstance().getChat(targetId);
    if (chat == null) {
      return;
    }
    if (!chat.isIs_publisher()) {
      return;
    }
    RongIM.getInstance()
        .getHistoryMessages(
            Conversation.ConversationType.DISCUSSION,
            targetId,
            "RC:DizNtf",
            0,
            20,
            new ConversationHistoryCallback(this, chat));
  }

  /**
   * Opens ComplaintActivity with the chat's to_id as a decimal string under "source_id" and
   * category 4. Does nothing if the chat is not cached.
   */
  private void startComplaint() {
    PostChat chat = BTSweet.getInstance().getChat(targetId);
    if (chat == null) {
      return;
    }
    String sourceId = Long.toString(chat.getTo_id());
    Intent intent = new Intent(this, ComplaintActivity.class);
    intent.putExtra("source_id", sourceId);
    intent.putExtra("cat", 4);
    startActivity(intent);
  }

  /**
   * Shows a confirm prompt centred on the clicked view, with a quick second click ignored. Each
   * button listener is given the window so it can act on it.
   */
  public void destroyChat(View view) {
    if (NoDoubleClickUtils.isDoubleClick()) return;

    PromptWindow promptWindow = new PromptWindow(this);
    promptWindow.showTitle(getString(R.string.str_tips));
    promptWindow.showContent(getString(R.string.str_paomian_destroy_tips));
    promptWindow.showOkButton(getString(R.string.str_confirm));
    promptWindow.showCancelButton(getString(R.string.str_cancel));
    promptWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    promptWindow.getOkButton().setOnClickListener(new ConversationSendChatListener(this, promptWindow));
    promptWindow.getCancelButton().setOnClickListener(new ConversationDismissListener(this, promptWindow));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.setContentView(R.layout.activity_conversation_anonymous);
    ButterKnife.bind(this);
    // The listeners are added before the intent check, so the early finish() path still goes
    // through onDestroy, which removes them.
    LogicRongIM.getInstance().addListener((LogicRongIM.IRongIMListener) this);
    LogicRadar.getInstance().addListener(this);
    setStatusBarTransparent();
    XStatusBar.setColor(this, getResources().getColor(R.color.transparent), 0);
    XStatusBar.setLightMode(this);

    Intent intent = getIntent();
    // With no URI there is no chat to show, so the screen closes.
    if (intent == null || intent.getData() == null) {
      finish();
      return;
    }
    conversationType =
        Conversation.ConversationType.valueOf(
            intent.getData().getLastPathSegment().toUpperCase(Locale.US));
    targetId = intent.getData().getQueryParameter("targetId");
    if (TextUtils.isEmpty(targetId)) {
      targetId = "0";
    }
    // The title parameter is read here, but the header always shows R.string.str_chat.
    intent.getData().getQueryParameter("title");

    mTitleTv.setText(R.string.str_chat);
    mBackIv.setOnClickListener(new ConversationAnonymousCloseClick(this));
    // Other conversation types add no fragment, so the container stays empty.
    if (conversationType == Conversation.ConversationType.DISCUSSION) {
      fragment = new ConversationAnonymousFragment();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.container, fragment);
      transaction.commit();
    }

    refreshChat();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogicRongIM.getInstance().removeListener(this);
    LogicRadar.getInstance().removeListener(this);
    // Cancelling stops further ticks from writing to mDescTv after the activity is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @OnClick(R.id.rl_like)
  public void onLike(View item) {
    // Needs a signed-in account and a cached chat. It shows the loading dialog, then fetches radar
    // data for the chat's to_id. ConversationSendNoticeCallback, which holds the account and chat,
    // takes it from there.
    if (NoDoubleClickUtils.isDoubleClick()) return;

    Account account = BTAccount.getInstance().getAccount();
    if (account == null) return;

    PostChat chat = BTSweet.getInstance().getChat(targetId);
    if (chat == null) {
      return;
    }
    XLoadingDialog.with(this).show();
    BTSweet.getInstance()
        .fetchRadar(chat.getTo_id(), new ConversationSendNoticeCallback(this, account, chat));
  }

  @OnClick(R.id.iv_more)
  public void onMore(View item) {
    // Shows a one-entry report menu, 120dp wide, below the tapped view.
    // ConversationDropdownListener handles the choice.
    if (NoDoubleClickUtils.isDoubleClick()) return;

    List<String> items = new ArrayList<>();
    items.add(getString(R.string.str_report));
    LogicDropMenu.getInstance()
        .showBelow(this, item, items, UtilSystem.dip2px(this, 120.0F), new ConversationDropdownListener(this));
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Unlike onCreate, an unknown path segment is caught here and the current type and targetId
    // stay as they are. Only these fields change: the fragment is kept and nothing is fetched
    // again.
    if (intent == null || intent.getData() == null || intent.getData().getLastPathSegment() == null) {
      return;
    }
    try {
      conversationType =
          Conversation.ConversationType.valueOf(
              intent.getData().getLastPathSegment().toUpperCase(Locale.US));
    } catch (IllegalArgumentException e) {
      return;
    }
    targetId = intent.getData().getQueryParameter("targetId");
    if (TextUtils.isEmpty(targetId)) {
      targetId = "0";
    }
  }

  /**
   * Called from onCreate and on the "refreshSinglePostChat" event. It loads the 300px avatar with
   * an ic_header placeholder, then fetches the post chat into ConversationResponse.
   */
  public void refreshChat() {
    Account account = BTAccount.getInstance().getAccount();
    if (account != null) {
      Glide.with(this)
          .asBitmap()
          .placeholder(R.drawable.ic_header)
          .load(new MyGlideUrl(account.getAvatar_300()))
          .into(mHeadMineIv);
    }

    BTSweet.getInstance().fetchPostChat(targetId, new ConversationResponse(this));
  }

  /**
   * Works out the description text and timer from the cached chat; it does nothing without an
   * account or a cached chat. destroyed is true only when called from a finished timer.
   */
  private void updateChatState(boolean destroyed) {
    Account account = BTAccount.getInstance().getAccount();
    if (account == null) return;

    PostChat chat = BTSweet.getInstance().getChat(targetId);
    if (chat == null) {
      return;
    }

    // An end duration of -1 clears the text and starts no new timer.
    if (chat.getEnd_duration() == -1L) {
      mDescTv.setText("");
    } else {
      if (chat.isExceedEndLimit()) {
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        mDescTv.setText(R.string.str_destroyed);
      } else {
        if (countDownTimer != null) {
          countDownTimer.cancel();
        }
        // The end duration is in seconds: 45 gives a 45000 ms countdown ticking about once a
        // second.
        countDownTimer =
            new DestroyCountDownTimer(chat.getEnd_duration() * 1000, 1000L, "Ta");
        countDownTimer.start();
      }
    }
    // Status 2 replaces any timer with a 10-second one. Because onFinish passes true, a finished
    // timer does not start this 10-second timer again.
    if (chat.getStatus() == 2 && !destroyed) {
      if (countDownTimer != null) {
        countDownTimer.cancel();
      }
      countDownTimer = new DestroyCountDownTimer(10000L, 1000L, "Ta");
      countDownTimer.start();
    }
  }

  public class DestroyCountDownTimer extends CountDownTimer {
    /**
     * Lets code that holds only the timer, such as the ConversationDestroyTask made in onFinish,
     * reach the enclosing activity.
     */
    public final ConversationAnonymousActivity activity = ConversationAnonymousActivity.this;
    public String name;

    public DestroyCountDownTimer(long duration, long interval, String name) {
      super(duration, interval);
      this.name = name;
    }

    @Override
    public void onTick(long l) {
      // Milliseconds left are cut to whole seconds, so 12800 ms shows as 12. The count is
      // formatted by NumberUtil and placed with name into the destroy-duration string.
      String text =
          String.format(
              getString(R.string.str_paomian_destroy_duration),
              name,
              NumberUtil.formatCountdown((int)(l / 1000L), 0));
      mDescTv.setText(text);
    }

    @Override
    public void onFinish() {
      // The state is checked again first, then ConversationDestroyTask runs 500 ms later on
      // mDescTv's message queue.
      updateChatState(true);
      mDescTv.postDelayed(new ConversationDestroyTask(this), 500);
    }
  }

  @Override
  public void onPostChatChanged(String targetId, PostChat chat) {
    // Reacts to any chat change without checking the targetId passed in.
    updateChatState(false);
  }

  @Override
  public void onEvent(String event) {
    // Only this event name triggers a fresh fetch.
    if (TextUtils.equals(event, "refreshSinglePostChat")) {
      refreshChat();
    }
  }

  @Override
  public void onChatAuthConfigChanged(String targetId, ChatAuthConfig chatAuthConfig) {}
}
