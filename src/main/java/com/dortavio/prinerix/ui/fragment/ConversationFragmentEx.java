/*
 * Shows and drives one chat. onCreate reads the conversation type and target from the host
 * intent's uri and registers the long-press actions. onCreateView builds the list and input bar
 * through overridable factory hooks, and onViewCreated wires the conversation, plugins, observers
 * and draft, then loads the first local page. New rows come from the event bus, the unread-count
 * observer, send callbacks and refreshNewest; all of them funnel into onMessageArrived, which uses
 * findRow to update a shown row instead of adding it twice. onPause saves the draft and stops
 * audio, and onDestroyView and onDestroy undo the registrations.
 */
package com.dortavio.prinerix.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortavio.prinerix.component.RongAnonymousAudioRecordManager;
import com.dortavio.prinerix.component.RongAnonymousExtension;
import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;
import com.dortavio.prinerix.component.RongCallModuleEx;
import com.dortavio.prinerix.component.RongMessageListAdapter;
import com.dortavio.prinerix.ui.view.XToast;
import com.dortavio.prinerix.uilogic.LogicRongIM;
import com.tlink.prinerix.R;

import app.ui.listener3.ConversationBackClickListener;
import app.ui.listener3.ConversationChatRoomJoinCallback;
import app.ui.listener3.ConversationDraftCallback;
import app.ui.listener3.ConversationEvaluateCancelListener;
import app.ui.listener3.ConversationEvaluateListener;
import app.ui.listener3.ConversationEvaluationDismissListener;
import app.ui.listener3.ConversationExitDialogListener;
import app.ui.listener3.ConversationHistoryCallback;
import app.ui.listener3.ConversationLayoutListener;
import app.ui.listener3.ConversationLongClickListener;
import app.ui.listener3.ConversationMentionedMemberListener;
import app.ui.listener3.ConversationMessageCheckedListener;
import app.ui.listener3.ConversationMessageLongClickListener;
import app.ui.listener3.ConversationMessageSelectLimitListener;
import app.ui.listener3.ConversationRemoteHistoryCallback;
import app.ui.listener3.ConversationScrollRunnable;
import app.ui.listener3.ConversationServiceGroupSelectListener;
import app.ui.listener3.ConversationServiceResetListener;
import app.ui.listener3.ExRefreshListener;
import app.ui.listener3.KeyboardLayoutListener;
import app.ui.listener3.ListTouchListener;
import app.ui.listener3.MentionedMessageCallback;
import app.ui.listener3.MessageItemHandler;
import app.ui.listener3.ReferenceCancelListener;
import app.ui.listener3.ReferenceMessageFilter;
import app.ui.listener3.ScrollToBottomClickListener;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IExternalModule;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.reference.ReferenceView;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.CSEvaluateDialog;
import io.rong.imkit.widget.SingleChoiceDialog;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.CustomServiceConfig;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSGroupItem;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The message list and input bar of a private chat, hosted by ConversationActivity. The
 * conversation comes from the activity's rong://.../conversation/&lt;type&gt;?targetId= uri. It loads
 * the history (local first, then remote), keeps the draft, sends text and voice, shows new messages
 * as they arrive, and offers the long-press "more" (multi-select delete) action.
 */
public class ConversationFragmentEx extends Fragment implements RongAnonymousExtension.IExtensionClickListener,
        AbsListView.OnScrollListener, IUnReadMessageObserver {
    public static final String TAG = "ConversationFragmentEx";
    /**
     * Page size for local history and refreshNewest, and the message count passed when joining a
     * chat room.
     */
    public static final int DEFAULT_HISTORY_COUNT = 20;
    /**
     * Request code passed with the RECORD_AUDIO permission request.
     */
    public static final int REQUEST_RECORD_AUDIO = 100;

    /**
     * Both are set by setUri. While either is missing, onViewCreated does no wiring and the
     * history loaders return at once.
     */
    protected Conversation.ConversationType mConversationType;
    protected String mTargetId;
    protected View mRootView;
    protected AutoRefreshListView mList;
    protected RongAnonymousMessageListAdapter mListAdapter;
    protected RongAnonymousExtension mRongExtension;
    protected LinearLayout mNotificationContainer;
    protected TextView mUnreadBar;
    protected View mNewMessageBar;
    protected TextView mNewMessageCount;
    protected View mReferenceContainer;
    protected ReferenceView mReferenceView;
    protected View mMoreActionBar;
    /**
     * All delayed work (scrolls, refreshes, tip timers) is posted on this main-thread handler, so
     * onDestroyView can drop it with one call.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected CustomServiceConfig mCustomServiceConfig;
    protected CSEvaluateDialog mEvaluateDialog;
    /**
     * These three flags start true. Helpers and subclasses change them through the static bridges.
     */
    protected boolean robotType = true;
    protected boolean csEvaluate = true;
    protected boolean stopCustomServiceWhenQuit = true;
    /**
     * The last draft text known to be stored; saveDraft compares against it, treating null as "".
     */
    protected String mDraft;
    protected long lastMentionedMessageId;
    /**
     * Counts rows that arrived while the user was scrolled away from the bottom. It is shown in
     * the new-message bar and reset to 0 when the list reaches the bottom.
     */
    protected int newMessageCount;
    /**
     * True until a local page comes back shorter than requested, so the first load always counts
     * as having more above.
     */
    protected boolean hasMoreLocalMessagesUp = true;
    protected boolean hasMoreLocalMessagesDown = false;
    /**
     * The newest sent time seen so far. Every update goes through Math.max, so it never moves
     * back.
     */
    protected long newestMessageTime;
    /**
     * -1 means the list was at the bottom at the last scroll, so there is no row to hold in place.
     */
    protected int anchorPosition = -1;
    protected int anchorOffset;
    protected int anchorListHeight;
    protected int listHeight;
    /**
     * The long-pressed message for the quote action; hideReferenceView sets it back to null.
     */
    protected UIMessage longClickInfo;
    protected boolean joinAllowed = true;
    /**
     * voiceDownY is the touch y at ACTION_DOWN on the voice button. voiceCanceled records whether
     * the finger is currently past the cancel distance.
     */
    protected float voiceDownY;
    protected boolean voiceCanceled;
    /**
     * Kept so that onDestroy removes exactly the actions registered in onCreate.
     */
    protected MessageItemLongClickAction moreAction;
    protected MessageItemLongClickAction referenceAction;

    // ---- static bridges for the helper listeners ----

    public static AutoRefreshListView getListView(ConversationFragmentEx fragment) {
        // Each bridge below reads or writes one field, or forwards to one instance method. Several
        // are aliases: getListView, getMessageListView and getMessageList all return mList, and
        // five getters return mRongExtension.
        return fragment.mList;
    }

    public static AutoRefreshListView getMessageListView(ConversationFragmentEx fragment) {
        return fragment.mList;
    }

    public static AutoRefreshListView getMessageList(ConversationFragmentEx fragment) {
        return fragment.mList;
    }

    public static RongAnonymousMessageListAdapter getMessageAdapter(ConversationFragmentEx fragment) {
        return fragment.mListAdapter;
    }

    public static String getTargetId(ConversationFragmentEx fragment) {
        return fragment.mTargetId;
    }

    public static Conversation.ConversationType getConversationType(ConversationFragmentEx fragment) {
        return fragment.mConversationType;
    }

    public static RongAnonymousExtension getRongExtension(ConversationFragmentEx fragment) {
        return fragment.mRongExtension;
    }

    public static RongAnonymousExtension getExtension(ConversationFragmentEx fragment) {
        return fragment.mRongExtension;
    }

    public static RongAnonymousExtension getInputBar(ConversationFragmentEx fragment) {
        return fragment.mRongExtension;
    }

    public static RongAnonymousExtension getInputPanel(ConversationFragmentEx fragment) {
        return fragment.mRongExtension;
    }

    /**
     * The input bar also keeps the long-pressed message of the "quote" action.
     */
    public static RongAnonymousExtension getMessageMenu(ConversationFragmentEx fragment) {
        return fragment.mRongExtension;
    }

    public static View getPanelView(ConversationFragmentEx fragment) {
        // Goes through mRongExtension, so it only works after onCreateView has set it.
        return fragment.mRongExtension.getPluginPanel();
    }

    public static View getMenuButton(ConversationFragmentEx fragment) {
        return fragment.mRongExtension.getPluginToggle();
    }

    public static CustomServiceConfig getCustomServiceConfig(ConversationFragmentEx fragment) {
        return fragment.mCustomServiceConfig;
    }

    public static CustomServiceConfig setCustomServiceConfig(ConversationFragmentEx fragment, CustomServiceConfig config) {
        fragment.mCustomServiceConfig = config;
        return config;
    }

    public static boolean isRobotType(ConversationFragmentEx fragment) {
        return fragment.robotType;
    }

    public static boolean setRobotType(ConversationFragmentEx fragment, boolean robotType) {
        fragment.robotType = robotType;
        return robotType;
    }

    public static boolean isCsEvaluate(ConversationFragmentEx fragment) {
        return fragment.csEvaluate;
    }

    public static boolean setCsEvaluate(ConversationFragmentEx fragment, boolean evaluate) {
        fragment.csEvaluate = evaluate;
        return evaluate;
    }

    public static boolean setStopCustomServiceWhenQuit(ConversationFragmentEx fragment, boolean stop) {
        fragment.stopCustomServiceWhenQuit = stop;
        return stop;
    }

    public static CSEvaluateDialog getEvaluateDialog(ConversationFragmentEx fragment) {
        return fragment.mEvaluateDialog;
    }

    public static CSEvaluateDialog setEvaluateDialog(ConversationFragmentEx fragment, CSEvaluateDialog dialog) {
        fragment.mEvaluateDialog = dialog;
        return dialog;
    }

    public static long getLastMentionedMessageId(ConversationFragmentEx fragment) {
        return fragment.lastMentionedMessageId;
    }

    public static long setLastMentionedMessageId(ConversationFragmentEx fragment, long id) {
        fragment.lastMentionedMessageId = id;
        return id;
    }

    public static String getDraft(ConversationFragmentEx fragment) {
        return fragment.mDraft;
    }

    public static String setDraft(ConversationFragmentEx fragment, String draft) {
        fragment.mDraft = draft;
        return draft;
    }

    public static int getNewMessageCount(ConversationFragmentEx fragment) {
        return fragment.newMessageCount;
    }

    public static int setNewMessageCount(ConversationFragmentEx fragment, int count) {
        fragment.newMessageCount = count;
        return count;
    }

    public static View getNewMessageBar(ConversationFragmentEx fragment) {
        return fragment.mNewMessageBar;
    }

    public static View getNewMessageView(ConversationFragmentEx fragment) {
        return fragment.mNewMessageBar;
    }

    public static TextView getNewMessageCountView(ConversationFragmentEx fragment) {
        return fragment.mNewMessageCount;
    }

    public static boolean hasMoreLocalMessagesUp(ConversationFragmentEx fragment) {
        return fragment.hasMoreLocalMessagesUp;
    }

    public static boolean hasMoreLocalMessagesDown(ConversationFragmentEx fragment) {
        return fragment.hasMoreLocalMessagesDown;
    }

    public static long getNewestMessageTime(ConversationFragmentEx fragment) {
        return fragment.newestMessageTime;
    }

    public static int getAnchorPosition(ConversationFragmentEx fragment) {
        return fragment.anchorPosition;
    }

    public static int getAnchorOffset(ConversationFragmentEx fragment) {
        return fragment.anchorOffset;
    }

    public static int getAnchorListHeight(ConversationFragmentEx fragment) {
        return fragment.anchorListHeight;
    }

    public static int getListHeight(ConversationFragmentEx fragment) {
        return fragment.listHeight;
    }

    public static int setListHeight(ConversationFragmentEx fragment, int height) {
        fragment.listHeight = height;
        return height;
    }

    public static UIMessage getLongClickInfo(ConversationFragmentEx fragment) {
        return fragment.longClickInfo;
    }

    public static UIMessage setLongClickInfo(ConversationFragmentEx fragment, UIMessage info) {
        fragment.longClickInfo = info;
        return info;
    }

    public static boolean isJoinAllowed(ConversationFragmentEx fragment) {
        // Joining is allowed only while the flag is set and the activity exists and is not
        // finishing.
        return fragment.joinAllowed && isActivityAlive(fragment);
    }

    public static String getChatRoomId(ConversationFragmentEx fragment) {
        return fragment.mTargetId;
    }

    public static boolean isActivityAlive(ConversationFragmentEx fragment) {
        // getActivity() returns null once the fragment is detached, and that counts as not alive.
        return fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }

    public static void getHistoryMessage(ConversationFragmentEx fragment, Conversation.ConversationType type, String targetId,
                                         int count, AutoRefreshListView.Mode mode, int scrollMode, int messageId) {
        // These forwarders call the instance hooks, so a subclass override is the one that runs.
        fragment.loadLocalHistory(type, targetId, count, mode, scrollMode, messageId);
    }

    public static void getRemoteHistoryMessages(ConversationFragmentEx fragment, Conversation.ConversationType type, String targetId, int count) {
        fragment.loadRemoteHistory(type, targetId, count);
    }

    public static void handleHistoryMessages(ConversationFragmentEx fragment, List<Message> messages) {
        fragment.onHistoryLoaded(messages);
    }

    public static List<UIMessage> filterMessages(ConversationFragmentEx fragment, List<UIMessage> messages) {
        return fragment.filterNewMessages(messages);
    }

    public static void startTimer(ConversationFragmentEx fragment, int event, int delayMillis) {
        fragment.startTipTimer(event, delayMillis);
    }

    public static void onEvaluateFinished(ConversationFragmentEx fragment, String targetId) {
        fragment.evaluateFinished(targetId);
    }

    public static void showEvaluationOnQuit(ConversationFragmentEx fragment, String tip) {
        // showEvaluationOnQuit and quitCustomService open the same notice. The first sets
        // evaluate, so confirming leads to the evaluation; the second does not.
        fragment.onCustomServiceWarning(tip, true, fragment.robotType);
    }

    public static void quitCustomService(ConversationFragmentEx fragment, String tip) {
        fragment.onCustomServiceWarning(tip, false, fragment.robotType);
    }

    public RongAnonymousMessageListAdapter getMessageAdapter() {
        return mListAdapter;
    }

    // ---- life cycle ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uri comes from the host activity's intent data, so the type and target are known
        // before any view is built.
        Activity activity = getActivity();
        if (activity != null && activity.getIntent() != null) {
            setUri(activity.getIntent().getData());
        }
        // Both actions are added to the shared long-press manager here and removed in onDestroy.
        // The quote action is built through the overridable createReferenceAction.
        moreAction = new MessageItemLongClickAction.Builder().titleResId(R.string.rc_dialog_item_message_more)
                .actionListener(new ConversationLongClickListener(this)).build();
        referenceAction = createReferenceAction();
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(moreAction);
        RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(referenceAction);
    }

    protected MessageItemLongClickAction createReferenceAction() {
        return new MessageItemLongClickAction.Builder().titleResId(R.string.rc_reference)
                .actionListener(new ConversationMessageLongClickListener(this)).showFilter(new ReferenceMessageFilter(this)).build();
    }

    /**
     * Reads the conversation type and target id of a rong://.../conversation/&lt;type&gt;?targetId= uri.
     */
    public void setUri(Uri uri) {
        // A null uri, or one without a path, leaves both fields as they were.
        if (uri == null || uri.getLastPathSegment() == null) {
            return;
        }
        try {
            // Upper-cased with Locale.US so the segment maps to the enum constant name whatever
            // the device locale; for example, "private" becomes PRIVATE. Under a Turkish locale,
            // "i" would become a dotted capital and match nothing.
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            // An unknown type is logged and the target id is not read, so a bad uri leaves both
            // fields unchanged.
            RLog.e(TAG, "setUri " + uri, e);
            return;
        }
        mTargetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_conversation_ex, container, false);
        mList = (AutoRefreshListView) mRootView.findViewById(R.id.rc_list);
        mNotificationContainer = (LinearLayout) mRootView.findViewById(R.id.rc_notification_container);
        mUnreadBar = (TextView) mRootView.findViewById(R.id.rc_unread_message_layout);
        mNewMessageBar = mRootView.findViewById(R.id.rc_new_message_count);
        mNewMessageCount = (TextView) mRootView.findViewById(R.id.rc_new_message_number);
        mReferenceContainer = mRootView.findViewById(R.id.rc_reference_container);
        mMoreActionBar = mRootView.findViewById(R.id.rc_more_action);
        mRongExtension = (RongAnonymousExtension) mRootView.findViewById(R.id.rc_extension);

        // The adapter comes from the hook so a subclass can supply its own. START mode lets the
        // user pull older history at the top.
        mListAdapter = createMessageAdapter();
        mList.setAdapter(mListAdapter);
        mList.setMode(AutoRefreshListView.Mode.START);
        bindListListeners();

        // The quote preview is built in code and placed in the container that hideReferenceView
        // later hides.
        mReferenceView = new ReferenceView(inflater.getContext());
        ((ViewGroup) mReferenceContainer).addView(mReferenceView);
        bindReferenceCancel();

        mRongExtension.setFragment(this);
        mRongExtension.setExtensionClickListener(this);
        // Delete and cancel buttons of the multi-select bar that setMoreActionState shows.
        mRootView.findViewById(R.id.rc_more_delete).setOnClickListener(v -> deleteCheckedMessages());
        mRootView.findViewById(R.id.rc_more_cancel).setOnClickListener(v -> resetMoreActionState());
        return mRootView;
    }

    protected RongAnonymousMessageListAdapter createMessageAdapter() {
        RongMessageListAdapter adapter = new RongMessageListAdapter(getActivity());
        adapter.setOnItemHandlerListener(new MessageItemHandler(this));
        adapter.setMessageCheckedChanged(new ConversationMessageCheckedListener(this));
        adapter.setSelectedCountDidExceed(new ConversationMessageSelectLimitListener(this));
        // Caps the selection at 100 messages. The exceed listener set above is the adapter's hook
        // for an attempt to go past the cap.
        adapter.setMaxMessageSelected(100);
        return adapter;
    }

    protected void bindListListeners() {
        mList.setOnRefreshListener(new ExRefreshListener(this));
        mList.setOnTouchListener(new ListTouchListener(this));
        // The fragment itself is the scroll listener, so onScroll keeps the anchor row and the
        // new-message bar up to date.
        mList.addOnScrollListener(this);
        mList.getViewTreeObserver().addOnGlobalLayoutListener(new ConversationLayoutListener(this));
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, mRootView));
        mNewMessageBar.setOnClickListener(new ScrollToBottomClickListener(this));
    }

    protected void bindReferenceCancel() {
        mReferenceView.setCancelListener(new ReferenceCancelListener(this));
    }

    protected void registerMentionListener() {
        RongMentionManager.getInstance().setAddMentionedMemberListener(new ConversationMentionedMemberListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a type and a target, nothing is registered, no draft is read and no history is
        // loaded.
        if (mConversationType == null || TextUtils.isEmpty(mTargetId)) {
            return;
        }
        mRongExtension.setConversation(mConversationType, mTargetId);
        // The call module adds the voice-call and WeChat plugins of private chats.
        IExternalModule module = LogicRongIM.getInstance().getExtensionModule();
        // Only a RongCallModuleEx module contributes plugins, each one added for this conversation
        // type.
        if (module instanceof RongCallModuleEx) {
            for (IPluginModule plugin : ((RongCallModuleEx) module).getPlugins(mConversationType)) {
                mRongExtension.addPlugin(plugin);
            }
        }
        registerMentionListener();
        // Registered here and unregistered in onDestroyView, so the registration follows the
        // view's life rather than the fragment's.
        EventBus.getDefault().register(this);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, mConversationType);
        // The stored draft is read asynchronously, through the overridable createDraftCallback.
        RongIM.getInstance().getTextMessageDraft(mConversationType, mTargetId, createDraftCallback());
        if (mConversationType == Conversation.ConversationType.CHATROOM) {
            joinChatRoom();
        }
        // The first page uses START mode, scrollMode 0 and no message id. In LocalHistoryCallback,
        // scrollMode 0 takes the scroll-runnable branch.
        loadLocalHistory(mConversationType, mTargetId, DEFAULT_HISTORY_COUNT, AutoRefreshListView.Mode.START, 0, -1);
        // Only group and discussion chats look up unread mentions.
        if (mConversationType == Conversation.ConversationType.GROUP || mConversationType == Conversation.ConversationType.DISCUSSION) {
            loadLastMention();
        }
    }

    protected RongIMClient.ResultCallback<String> createDraftCallback() {
        return new ConversationDraftCallback(this);
    }

    protected void joinChatRoom() {
        RongIMClient.getInstance().joinChatRoom(mTargetId, DEFAULT_HISTORY_COUNT, new ConversationChatRoomJoinCallback(this));
    }

    protected void loadLastMention() {
        RongIMClient.getInstance().getUnreadMentionedMessages(mConversationType, mTargetId, new MentionedMessageCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mConversationType != null) {
            // Marks the conversation read and picks up messages that arrived while the screen was
            // paused.
            RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
            refreshNewest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The draft is saved on every pause. Recording is destroyed and playback stopped, so
        // neither keeps running once the screen is paused.
        saveDraft();
        RongAnonymousAudioRecordManager.getInstance().destroyRecord();
        if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().stopPlay();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations of onViewCreated. The mention manager is a singleton, so its
        // listener, which holds this fragment, is cleared rather than left in place.
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        RongMentionManager.getInstance().setAddMentionedMemberListener(null);
        // Drops pending scrolls, refreshes and tip timers, which would otherwise touch this
        // fragment's views after they are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The long-press manager is shared across screens, so both actions, whose listeners hold
        // this fragment, are removed here.
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(moreAction);
        RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(referenceAction);
        super.onDestroy();
    }

    private void saveDraft() {
        if (mConversationType == null || mRongExtension == null) {
            return;
        }
        String text = mRongExtension.getInputEditText().getText().toString();
        // Writes only when the text differs from the last known draft. For example, unchanged "hi"
        // after a stored "hi" is not saved again.
        if (!TextUtils.equals(text, mDraft == null ? "" : mDraft)) {
            mDraft = text;
            RongIM.getInstance().saveTextMessageDraft(mConversationType, mTargetId, text, null);
        }
    }

    // ---- history ----

    /**
     * Local history around the list: Mode.START loads older messages than the first row, END newer
     * ones than the last row.
     */
    protected void loadLocalHistory(Conversation.ConversationType type, String targetId, int count,
                                    AutoRefreshListView.Mode mode, int scrollMode, int messageId) {
        if (type == null) {
            return;
        }
        // END mode does not page newer messages from the store. refreshNewest appends them
        // instead, and the refresh completes with zero loaded.
        if (mode == AutoRefreshListView.Mode.END) {
            refreshNewest();
            mList.onRefreshComplete(0, count, false);
            return;
        }
        // The id of the first row anchors the page; an empty list passes -1.
        int oldestId = mListAdapter.getCount() == 0 ? -1 : mListAdapter.getItem(0).getMessageId();
        RongIM.getInstance().getHistoryMessages(type, targetId, oldestId, count, new LocalHistoryCallback(count, scrollMode));
    }

    /**
     * Remote history older than the first row.
     */
    protected void loadRemoteHistory(Conversation.ConversationType type, String targetId, int count) {
        if (type == null) {
            return;
        }
        // Remote history is fetched before the first row's sent time; an empty list passes 0.
        long dateTime = mListAdapter.getCount() == 0 ? 0 : mListAdapter.getItem(0).getSentTime();
        IHistoryDataResultCallback<List<Message>> callback = new ConversationHistoryCallback(this, count);
        RongIM.getInstance().getRemoteHistoryMessages(type, targetId, dateTime, count, new ConversationRemoteHistoryCallback(this, callback));
    }

    /**
     * Adds the local history (newest first) above the rows already shown.
     */
    private class LocalHistoryCallback extends RongIMClient.ResultCallback<List<Message>> {
        /**
         * The page size that was asked for, used to tell whether a full page came back.
         */
        private final int count;
        private final int scrollMode;

        LocalHistoryCallback(int count, int scrollMode) {
            this.count = count;
            this.scrollMode = scrollMode;
        }

        @Override
        public void onSuccess(List<Message> messages) {
            int size = messages == null ? 0 : messages.size();
            // A full page means there may be more. Asking for 20 and getting 20 gives true;
            // getting 7 gives false.
            hasMoreLocalMessagesUp = size == count;
            List<UIMessage> uiMessages = new ArrayList<>();
            if (messages != null) {
                for (Message message : messages) {
                    // Each stored message becomes a UI row. User info carried in the message
                    // content is copied onto the row.
                    UIMessage uiMessage = UIMessage.obtain(message);
                    if (message.getContent() != null && message.getContent().getUserInfo() != null) {
                        uiMessage.setUserInfo(message.getContent().getUserInfo());
                    }
                    uiMessages.add(uiMessage);
                }
            }
            // Taken before adding, so the first load can be told apart from a pull for older
            // messages.
            boolean first = mListAdapter.getCount() == 0;
            List<UIMessage> added = filterNewMessages(uiMessages);
            for (UIMessage uiMessage : added) {
                // Messages already shown were filtered out above. Inserting each of the rest at
                // index 0 reverses the batch, so a newest-first batch ends with its oldest message
                // on top, above the rows already shown.
                mListAdapter.add(uiMessage, 0);
            }
            mListAdapter.notifyDataSetChanged();
            // Passes how many messages came back next to how many were asked for.
            mList.onRefreshComplete(size, count, false);
            // On the first load, or with scrollMode 0, the scroll runnable is posted so it runs
            // after this callback. Otherwise setSelection(added.size()) keeps the former top row
            // first: with 20 added, row 20 is the old row 0.
            if (first || scrollMode == 0) {
                mHandler.post(new ConversationScrollRunnable(ConversationFragmentEx.this));
            } else {
                mList.setSelection(added.size());
            }
            if (messages != null) {
                onHistoryLoaded(messages);
            }
        }

        @Override
        public void onError(RongIMClient.ErrorCode e) {
            RLog.e(TAG, "getHistoryMessages " + e);
            // On error the refresh completes with count for both values, and the rows stay as they
            // were.
            mList.onRefreshComplete(count, count, false);
        }
    }

    /**
     * Keeps the time of the newest message and tells the peer of a private chat what was read.
     */
    protected void onHistoryLoaded(List<Message> messages) {
        // Only received messages count towards the read receipt. For example, a message received
        // at 100 and one sent at 120 give a receipt time of 100 and a newestMessageTime of 120.
        long latestReceived = 0;
        for (Message message : messages) {
            newestMessageTime = Math.max(newestMessageTime, message.getSentTime());
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                latestReceived = Math.max(latestReceived, message.getSentTime());
            }
        }
        // Read receipts go out only for private chats, and only when something received was in the
        // batch.
        if (latestReceived > 0 && mConversationType == Conversation.ConversationType.PRIVATE) {
            RongIMClient.getInstance().sendReadReceiptMessage(mConversationType, mTargetId, latestReceived, null);
        }
    }

    /**
     * The messages that are not shown yet, by message id (or unique id while unsaved), in their
     * order.
     */
    protected List<UIMessage> filterNewMessages(List<UIMessage> messages) {
        List<UIMessage> out = new ArrayList<>();
        if (messages == null) {
            return out;
        }
        for (UIMessage message : messages) {
            if (findRow(message) < 0) {
                out.add(message);
            }
        }
        return out;
    }

    private int findRow(Message message) {
        // Linear scan over all rows; returns the index of the first match, or -1 when none
        // matches.
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            UIMessage row = mListAdapter.getItem(i);
            // Saved messages (id > 0) match by id; unsaved ones match by a non-empty UId. A
            // message with neither never matches, so it is always treated as new.
            if (message.getMessageId() > 0 && row.getMessageId() == message.getMessageId()) {
                return i;
            }
            if (message.getMessageId() <= 0 && !TextUtils.isEmpty(message.getUId()) && TextUtils.equals(row.getUId(), message.getUId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Appends the stored messages that are newer than the rows shown, e.g. after a send or when a
     * message arrives.
     */
    public void refreshNewest() {
        if (mConversationType == null || mListAdapter == null) {
            return;
        }
        // Uses -1 as the anchor with DEFAULT_HISTORY_COUNT, so only the latest 20 stored messages
        // are looked at.
        RongIM.getInstance().getHistoryMessages(mConversationType, mTargetId, -1, DEFAULT_HISTORY_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages == null || messages.isEmpty() || mListAdapter == null) {
                    return;
                }
                List<Message> ordered = new ArrayList<>(messages);
                // Reversed so that a newest-first result is passed on oldest first, and appended
                // rows stay in time order.
                Collections.reverse(ordered);
                for (Message message : ordered) {
                    onMessageArrived(message);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Shows one message of this conversation at the bottom, or updates its row when it is shown
     * already. Rows away from the bottom count as new messages in the bar.
     */
    protected void onMessageArrived(Message message) {
        // Messages of any other conversation, and calls made before the adapter exists, are
        // dropped.
        if (message == null || mListAdapter == null || message.getConversationType() != mConversationType
                || !TextUtils.equals(message.getTargetId(), mTargetId)) {
            return;
        }
        int index = findRow(message);
        // An already shown row only takes the new status and id. Taking the id matters: a row
        // first matched by UId will be matched by id once the message is saved.
        if (index >= 0) {
            UIMessage row = mListAdapter.getItem(index);
            row.setSentStatus(message.getSentStatus());
            row.setMessageId(message.getMessageId());
            mListAdapter.notifyDataSetChanged();
            return;
        }
        // Measured before the add. With 30 items, a last visible position of 28 counts as at the
        // bottom; 27 does not.
        boolean atBottom = mList.getLastVisiblePosition() >= mList.getCount() - 2;
        mListAdapter.add(UIMessage.obtain(message));
        mListAdapter.notifyDataSetChanged();
        newestMessageTime = Math.max(newestMessageTime, message.getSentTime());
        // The user's own sends always scroll down. Received messages scroll only when the list was
        // at the bottom; otherwise the counter rises and the bar appears.
        if (message.getMessageDirection() == Message.MessageDirection.SEND || atBottom) {
            mHandler.post(new ConversationScrollRunnable(this));
        } else {
            newMessageCount++;
            mNewMessageCount.setText(String.format(getString(R.string.rc_new_message_count), newMessageCount));
            mNewMessageBar.setVisibility(View.VISIBLE);
            mNewMessageCount.setVisibility(View.VISIBLE);
        }
        // Unread status is cleared only while resumed, so messages received in the background stay
        // unread.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && isResumed()) {
            RongIM.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        }
    }

    /**
     * A message of the kit's event bus: a sent or received message.
     */
    public void onEventMainThread(Message message) {
        // By the event bus's method-name convention this runs on the main thread. Messages of
        // other conversations are dropped in onMessageArrived.
        onMessageArrived(message);
    }

    /**
     * An unread count of this conversation type changed: a message arrived somewhere.
     */
    @Override
    public void onCountChanged(int count) {
        // The count is not used. Any change for this conversation type triggers refreshNewest,
        // which only fetches this conversation's messages.
        refreshNewest();
    }

    // ---- scrolling ----

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Keeps the anchor row so a height change (keyboard) keeps the same rows in view; at the bottom
     * there is no anchor and the new-message bar goes away.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // At the bottom when the last visible index reaches the total. For example, first 10 with
        // 5 visible out of 15 counts as the bottom.
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            anchorPosition = -1;
            if (newMessageCount > 0 && mNewMessageBar != null) {
                newMessageCount = 0;
                mNewMessageBar.setVisibility(View.GONE);
                mNewMessageCount.setVisibility(View.GONE);
            }
        } else if (view.getChildCount() > 0) {
            // Stores the first visible position, its child's top offset and the list height. The
            // helper listeners read them through the anchor bridges.
            anchorPosition = firstVisibleItem;
            anchorOffset = view.getChildAt(0).getTop();
            anchorListHeight = view.getHeight();
        }
    }

    // ---- input bar ----

    @Override
    public void onSendToggleClick(View v, String text) {
        // Null, empty and whitespace-only text is ignored, as is sending before a conversation is
        // known.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || mConversationType == null) {
            return;
        }
        // Any quote in progress is cleared before sending; the message carries only the text.
        hideReferenceView();
        TextMessage content = TextMessage.obtain(text);
        Message message = Message.obtain(mTargetId, mConversationType, content);
        RongIM.getInstance().sendMessage(message, null, null, new SendCallback());
        // The draft is cleared in memory and in the store, so saveDraft compares against an empty
        // draft from here on.
        mDraft = "";
        RongIM.getInstance().saveTextMessageDraft(mConversationType, mTargetId, "", null);
    }

    @Override
    public void onEditTextClick(EditText editText) {
        // The scroll is posted with a 200 ms delay rather than run at once.
        mHandler.postDelayed(new ConversationScrollRunnable(this), 200);
    }

    /**
     * Hold to talk: down starts recording, a move more than 70 dp above the button marks it to
     * cancel, up sends it (or drops it when marked).
     */
    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (getActivity() == null) {
            return;
        }
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        // The permission is checked only on ACTION_DOWN. Without it the request is made and the
        // method returns, so nothing is recorded on this press.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !PermissionCheckUtil.checkPermissions(getActivity(), permissions)) {
            PermissionCheckUtil.requestPermissions(getActivity(), permissions, REQUEST_RECORD_AUDIO);
            return;
        }
        // 70 dp converted to pixels; at a display density of 3.0 that is 210 px.
        float limit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any playing audio is stopped before recording starts.
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }
                voiceDownY = event.getY();
                voiceCanceled = false;
                RongAnonymousAudioRecordManager.getInstance().startRecord(mRootView.getRootView(), mConversationType, mTargetId);
                mRongExtension.setVoiceInputText(R.string.rc_voice_release_to_send);
                break;
            case MotionEvent.ACTION_MOVE:
                // Screen y grows downward, so voiceDownY - y is how far the finger moved up. Down
                // at 900 and a move to 650 is 250, past a 210 px limit, so the record is marked to
                // cancel; the flag keeps the call from repeating.
                if (voiceDownY - event.getY() > limit && !voiceCanceled) {
                    RongAnonymousAudioRecordManager.getInstance().willCancelRecord();
                    mRongExtension.setVoiceInputText(R.string.rc_voice_cancel);
                    voiceCanceled = true;
                } else if (voiceDownY - event.getY() <= limit && voiceCanceled) {
                    // Moving back within the limit takes back the cancel mark.
                    RongAnonymousAudioRecordManager.getInstance().continueRecord();
                    mRongExtension.setVoiceInputText(R.string.rc_voice_release_to_send);
                    voiceCanceled = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // UP and CANCEL both stop recording. Whether the result is kept depends on the
                // cancel mark set during the moves.
                RongAnonymousAudioRecordManager.getInstance().stopRecord();
                mRongExtension.setVoiceInputText(R.string.rc_voice_press_to_input);
                // The voice is sent 500 ms after release; the list picks it up after that.
                mHandler.postDelayed(this::refreshNewest, 800);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false, so key events are not consumed here.
        return false;
    }

    /**
     * Result of a send from this screen: the row shows the message with its state.
     */
    private class SendCallback implements IRongCallback.ISendMessageCallback {
        @Override
        public void onAttached(Message message) {
        }

        @Override
        public void onSuccess(Message message) {
            // Goes through onMessageArrived, which updates the row if it is already shown (matched
            // by id or UId) or appends it.
            onMessageArrived(message);
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            RLog.e(TAG, "sendMessage " + errorCode);
            // Marked FAILED before being shown, so the row shows the failure.
            message.setSentStatus(Message.SentStatus.FAILED);
            onMessageArrived(message);
        }
    }

    /**
     * Sends a failed message again; its old row was removed by the warning tap.
     */
    public void onResendItemClick(Message message) {
        // Status is set to SENDING before the send; the outcome comes back through the same
        // SendCallback.
        message.setSentStatus(Message.SentStatus.SENDING);
        RongIM.getInstance().sendMessage(message, null, null, new SendCallback());
    }

    public void onReadReceiptStateClick(Message message) {
        RLog.i(TAG, "onReadReceiptStateClick " + message.getMessageId());
    }

    // ---- long press ----

    /**
     * The "more" action: every row gets a check box (the pressed one checked) and the multi-select
     * bar replaces the input bar.
     */
    public void setMoreActionState(UIMessage message) {
        mListAdapter.setShowCheckbox(true);
        if (message != null) {
            int index = findRow(message);
            // When the pressed message is already in the list, the adapter's own row is checked,
            // since the object passed in may be a different instance. Otherwise the object passed
            // in is checked.
            if (index >= 0) {
                mListAdapter.getItem(index).setChecked(true);
            } else {
                message.setChecked(true);
            }
        }
        mListAdapter.notifyDataSetChanged();
        // The input bar is collapsed and hidden while the multi-select bar is visible.
        mRongExtension.collapseExtension();
        mRongExtension.setVisibility(View.GONE);
        mMoreActionBar.setVisibility(View.VISIBLE);
    }

    public void resetMoreActionState() {
        // Hides the check boxes and the multi-select bar, and brings the input bar back.
        mListAdapter.setShowCheckbox(false);
        mMoreActionBar.setVisibility(View.GONE);
        mRongExtension.setVisibility(View.VISIBLE);
    }

    private void deleteCheckedMessages() {
        final List<UIMessage> checked = mListAdapter.getCheckedMessage();
        // With nothing checked, the mode is simply left.
        if (checked.isEmpty()) {
            resetMoreActionState();
            return;
        }
        int[] ids = new int[checked.size()];
        for (int i = 0; i < checked.size(); i++) {
            ids[i] = checked.get(i).getMessageId();
        }
        RongIM.getInstance().deleteMessages(ids, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean deleted) {
                // Rows are looked up again with findRow because indexes shift after each remove.
                for (UIMessage message : checked) {
                    int index = findRow(message);
                    if (index >= 0) {
                        mListAdapter.remove(index);
                    }
                }
                resetMoreActionState();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On error the rows stay and only the multi-select mode is left.
                resetMoreActionState();
            }
        });
    }

    public void messageSelectedCountDidExceed() {
        // Shown when the adapter reports an attempt to select more than its cap of 100.
        XToast.showPlain(getString(R.string.rc_exceeded_max_limit));
    }

    public void hideReferenceView() {
        if (mReferenceContainer != null) {
            mReferenceContainer.setVisibility(View.GONE);
        }
        // longClickInfo is cleared even when there is no container to hide.
        longClickInfo = null;
    }

    // ---- notices and customer service ----

    public View inflateNotificationView(int layoutId) {
        // attachToRoot is false, so the view gets the container's layout params but is not added;
        // showNotificationView adds it.
        return LayoutInflater.from(getActivity()).inflate(layoutId, mNotificationContainer, false);
    }

    public void showNotificationView(View view) {
        if (view == null || mNotificationContainer == null) {
            return;
        }
        // The view is added only when it has no parent, since adding a view that already has one
        // throws IllegalStateException. Showing the same view twice therefore just keeps it
        // visible.
        if (view.getParent() == null) {
            mNotificationContainer.addView(view);
        }
        mNotificationContainer.setVisibility(View.VISIBLE);
    }

    public void hideNotificationView(View view) {
        if (view == null || mNotificationContainer == null) {
            return;
        }
        mNotificationContainer.removeView(view);
        // The container is hidden once its last notice is removed.
        if (mNotificationContainer.getChildCount() == 0) {
            mNotificationContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A warning that ends the chat: confirming it closes the screen.
     */
    public void onWarningDialog(String msg) {
        // Does nothing when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Shown with an empty title; the message text is the whole prompt.
        PromptPopupDialog.newInstance(getActivity(), "", msg)
                .setPromptButtonClickedListener(createExitListener(getActivity())).show();
    }

    protected PromptPopupDialog.OnPromptButtonClickedListener createExitListener(Activity activity) {
        return new ConversationExitDialogListener(this, activity);
    }

    /**
     * A customer-service notice; confirming it asks for the evaluation when evaluate is set, else
     * leaves the chat.
     */
    public void onCustomServiceWarning(String msg, boolean evaluate, boolean robotType) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The positive button is created with no listener, and its listener is replaced after
        // show() because getButton returns null before the dialog is shown. A listener set on the
        // button this way also keeps the dialog from dismissing itself. setCancelable(false) means
        // back cannot skip the choice.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(msg)
                .setPositiveButton(android.R.string.ok, null).setCancelable(false).create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(createWarningConfirmListener(dialog, evaluate, robotType));
    }

    protected View.OnClickListener createWarningConfirmListener(AlertDialog dialog, boolean evaluate, boolean robotType) {
        if (evaluate) {
            return new ConversationEvaluationDismissListener(this, dialog, evaluate, robotType);
        }
        return new ConversationBackClickListener(this, dialog);
    }

    /**
     * Shows the customer-service evaluation; without one to give, the chat closes.
     */
    public void onCustomServiceEvaluation(boolean isPullEva, String dialogId, boolean robotType, boolean evaluate) {
        if (getActivity() == null) {
            return;
        }
        // The evaluation dialog is shown when either flag is set; otherwise the host activity
        // finishes.
        if (isPullEva || evaluate) {
            mEvaluateDialog = new CSEvaluateDialog(getActivity(), mTargetId);
            // Both dialog listeners come from overridable hooks, so a subclass swaps in its own.
            mEvaluateDialog.setClickListener(createEvaluateListener());
            mEvaluateDialog.setOnCancelListener(createEvaluateCancelListener());
            mEvaluateDialog.show();
        } else {
            getActivity().finish();
        }
    }

    protected CSEvaluateDialog.EvaluateClickListener createEvaluateListener() {
        return new ConversationEvaluateListener(this, mTargetId);
    }

    protected DialogInterface.OnCancelListener createEvaluateCancelListener() {
        return new ConversationEvaluateCancelListener(this);
    }

    private void evaluateFinished(String targetId) {
        // The dialog is dismissed and the field set to null, so a later call does not dismiss it a
        // second time.
        if (mEvaluateDialog != null) {
            mEvaluateDialog.dismiss();
            mEvaluateDialog = null;
        }
        // The screen closes only while stopCustomServiceWhenQuit is set; it is true by default.
        if (stopCustomServiceWhenQuit && getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onSelectCustomerServiceGroup(List<CSGroupItem> groups) {
        // Does nothing when detached or when there is no group list.
        if (getActivity() == null || groups == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        // Names are collected in the same order as the groups, so the chosen index maps straight
        // into groups.
        for (CSGroupItem item : groups) {
            names.add(item.getName());
        }
        SingleChoiceDialog dialog = new SingleChoiceDialog(getActivity(), names);
        dialog.setOnOKButtonListener(createGroupSelectListener(dialog, groups));
        final DialogInterface.OnClickListener reset = createGroupResetListener();
        // Cancelling the dialog is routed to the reset listener with which = -1, since no item was
        // chosen.
        dialog.setOnCancelListener(d -> reset.onClick(d, -1));
        dialog.show();
    }

    protected DialogInterface.OnClickListener createGroupSelectListener(SingleChoiceDialog dialog, List<CSGroupItem> groups) {
        return new ConversationServiceGroupSelectListener(this, dialog, groups);
    }

    protected DialogInterface.OnClickListener createGroupResetListener() {
        return new ConversationServiceResetListener(this);
    }

    public void onShowAnnounceView(String announceMsg, String announceUrl) {
        TextView view = new TextView(getActivity());
        view.setText(announceMsg);
        // setPadding takes pixels, not dp.
        view.setPadding(16, 8, 16, 8);
        showNotificationView(view);
    }

    /**
     * The customer-service tips: after the delay the tip word shows as a notice.
     */
    private void startTipTimer(final int event, int delayMillis) {
        mHandler.postDelayed(() -> {
            // The config is read when the timer fires, not when it starts; if it is null by then,
            // nothing is shown.
            if (mCustomServiceConfig == null) {
                return;
            }
            // Event 0 picks the user tip word, and any other event picks the admin tip word. An
            // empty word shows nothing.
            String word = event == 0 ? mCustomServiceConfig.userTipWord : mCustomServiceConfig.adminTipWord;
            if (!TextUtils.isEmpty(word)) {
                onShowAnnounceView(word, null);
            }
        }, delayMillis);
    }
}
