/*
 * Runs the same chat screen as ConversationFragmentEx but overrides its factory and loading hooks,
 * so the parent's life cycle (onCreate, onCreateView, onViewCreated) builds this screen with the
 * anonymous adapter, the anonymous listener objects and its own history loading. The listener
 * classes live in another package and cannot reach the protected fields, so the public static
 * methods at the top read and write those fields for them. The setters return the value they
 * stored, so they can be used inside expressions. Local history is fetched with the visible row
 * positions captured up front and placed by onHistoryMessagesLoaded; remote history prefers
 * indexMessageTime as its time anchor.
 */
package com.dortavio.prinerix.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dortavio.prinerix.component.RongAnonymousMessageListAdapter;

import app.ui.listener3.AnonymousChatRoomJoinCallback;
import app.ui.listener3.AnonymousEvaluateCancelListener;
import app.ui.listener3.AnonymousHistoryDataCallback;
import app.ui.listener3.AnonymousHistoryMessagesCallback;
import app.ui.listener3.AnonymousItemHandler;
import app.ui.listener3.AnonymousLayoutListener;
import app.ui.listener3.AnonymousLongClickListener;
import app.ui.listener3.AnonymousMentionedMemberListener;
import app.ui.listener3.AnonymousPublicServiceCallback;
import app.ui.listener3.AnonymousScrollListenerRunnable;
import app.ui.listener3.AnonymousSelectionListener;
import app.ui.listener3.AnonymousServiceGroupSelectListener;
import app.ui.listener3.AnonymousServiceResetListener;
import app.ui.listener3.ConversationAnonymousMessageCheckedListener;
import app.ui.listener3.ConversationAnonymousMessageFilter;
import app.ui.listener3.ConversationAnonymousMessageLongClickListener;
import app.ui.listener3.ConversationEvaluateListener2;
import app.ui.listener3.ConversationExitListener;
import app.ui.listener3.ConversationHistoryCallback2;
import app.ui.listener3.ConversationRefreshListener;
import app.ui.listener3.ConversationScrollDownListener;
import app.ui.listener3.ConversationTouchListener;
import app.ui.listener3.HistoryResultCallback;
import app.ui.listener3.KeyboardLayoutListener2;
import app.ui.listener3.LastMentionCallback;
import app.ui.listener3.ReferenceCancelListener2;
import app.ui.listener3.ServiceDialogCloseListener;
import app.ui.listener3.ServiceEvaluateClickListener;
import com.tlink.prinerix.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utilities.PromptPopupDialog;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.CSEvaluateDialog;
import io.rong.imkit.widget.SingleChoiceDialog;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.CustomServiceConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSGroupItem;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list and input bar of an anonymous (discussion) chat, hosted by
 * ConversationAnonymousActivity and, for discussions, ConversationActivity. It works as
 * ConversationFragmentEx does; history, long press, dialogs and the customer-service parts go
 * through the anonymous chat's own listeners.
 */
public class ConversationAnonymousFragment extends ConversationFragmentEx {

    /**
     * Which way a history load went. onHistoryMessagesLoaded repositions the list only for UP, and
     * loadLocalHistory in this class always issues UP loads.
     */
    public enum LoadMessageDirection {
        UP, DOWN
    }

    /**
     * The time anchor for loadRemoteHistory when it is greater than zero. Zero, the default, falls
     * back to the first row's sent time. It is set only through setIndexMessageTime.
     */
    protected long indexMessageTime;
    /**
     * Held for the helper listeners through getLocationUsers and setLocationUsers; it is null
     * until set.
     */
    protected List<String> locationUsers;
    /**
     * Stored by updatePublicServiceMenu from the profile that onViewCreated requests for
     * public-service conversations.
     */
    protected PublicServiceProfile publicServiceProfile;
    protected Object pendingReadReceipt;

    // ---- static bridges for the helper listeners ----

    public static boolean setNeedEvaluate(ConversationAnonymousFragment fragment, boolean evaluate) {
        // Each bridge setter stores into a protected field of the parent and returns the same
        // value. For example, setNeedEvaluate(f, false) leaves csEvaluate false and yields false.
        fragment.csEvaluate = evaluate;
        return evaluate;
    }

    public static boolean setStopServiceOnQuit(ConversationAnonymousFragment fragment, boolean stop) {
        fragment.stopCustomServiceWhenQuit = stop;
        return stop;
    }

    public static long getLastMentionMsgId(ConversationAnonymousFragment fragment) {
        return fragment.lastMentionedMessageId;
    }

    public static long setLastMentionMsgId(ConversationAnonymousFragment fragment, long id) {
        fragment.lastMentionedMessageId = id;
        return id;
    }

    public static void startTipTimer(ConversationAnonymousFragment fragment, int event, int delayMillis) {
        // Delegates to the parent's static startTimer, which posts the tip on the fragment's
        // main-thread handler. That post is dropped with the others in onDestroyView.
        startTimer(fragment, event, delayMillis);
    }

    public static long setIndexMessageTime(ConversationAnonymousFragment fragment, long time) {
        fragment.indexMessageTime = time;
        return time;
    }

    /**
     * The sent time of the oldest loaded message is kept only while loading older messages.
     */
    public static boolean shouldSaveIndexTime(ConversationAnonymousFragment fragment) {
        // Reads the same flag as hasMoreMessagesAbove. The flag stays true until a local page
        // comes back shorter than requested.
        return fragment.hasMoreLocalMessagesUp;
    }

    public static void loadHistoryMessages(ConversationAnonymousFragment fragment, Conversation.ConversationType type, String targetId,
                                           int count, AutoRefreshListView.Mode mode, int scrollMode, int messageId) {
        // Both history bridges call the instance hooks, so they reach this class's overrides and
        // not the parent's versions.
        fragment.loadLocalHistory(type, targetId, count, mode, scrollMode, messageId);
    }

    public static void loadDefaultHistory(ConversationAnonymousFragment fragment, Conversation.ConversationType type, String targetId, int count) {
        fragment.loadRemoteHistory(type, targetId, count);
    }

    public static boolean hasMoreMessagesAbove(ConversationAnonymousFragment fragment) {
        return fragment.hasMoreLocalMessagesUp;
    }

    public static boolean hasMoreMessagesBelow(ConversationAnonymousFragment fragment) {
        return fragment.hasMoreLocalMessagesDown;
    }

    public static boolean setHasMoreUpMessages(ConversationAnonymousFragment fragment, boolean more) {
        fragment.hasMoreLocalMessagesUp = more;
        return more;
    }

    public static boolean setHasMoreDownMessages(ConversationAnonymousFragment fragment, boolean more) {
        fragment.hasMoreLocalMessagesDown = more;
        return more;
    }

    public static long getBelowMessageAnchor(ConversationAnonymousFragment fragment) {
        // The anchor for newer messages is the newest sent time seen so far. onHistoryLoaded and
        // onMessageArrived only ever raise it.
        return fragment.newestMessageTime;
    }

    public static View getNewMessageButton(ConversationAnonymousFragment fragment) {
        return fragment.mNewMessageBar;
    }

    public static TextView getNewMessageText(ConversationAnonymousFragment fragment) {
        return fragment.mNewMessageCount;
    }

    public static View getUnreadMessageBar(ConversationAnonymousFragment fragment) {
        return fragment.mUnreadBar;
    }

    /**
     * Unread messages are all on screen once the history is in, so the unread bar goes away.
     */
    public static void updateUnreadMessageBar(ConversationAnonymousFragment fragment) {
        // Hides the bar whatever its current state.
        fragment.mUnreadBar.setVisibility(View.GONE);
    }

    public static Object getPendingReadReceipt(ConversationAnonymousFragment fragment) {
        return fragment.pendingReadReceipt;
    }

    public static CustomServiceConfig getCsConfig(ConversationAnonymousFragment fragment) {
        return fragment.mCustomServiceConfig;
    }

    public static boolean isReportResolveStatus(ConversationAnonymousFragment fragment) {
        // False when no customer-service config has been received yet.
        return fragment.mCustomServiceConfig != null && fragment.mCustomServiceConfig.isReportResolveStatus;
    }

    public static boolean isExtensionReady(ConversationAnonymousFragment fragment) {
        // Ready means the input bar has been inflated and the host activity exists and is not
        // finishing.
        return fragment.mRongExtension != null && isActivityAlive(fragment);
    }

    public static void quitWithEvaluation(ConversationAnonymousFragment fragment, String tip) {
        // Opens the customer-service notice with evaluate set. Confirming it therefore goes
        // through the evaluation branch of createWarningConfirmListener, using the current
        // robotType.
        fragment.onCustomServiceWarning(tip, true, fragment.robotType);
    }

    public static AbsListView.OnScrollListener getOnScrollListener(ConversationAnonymousFragment fragment) {
        // In this subclass bindListListeners never calls addOnScrollListener. This bridge hands
        // out the fragment, which implements OnScrollListener, so it can act as the list's scroll
        // listener.
        return fragment;
    }

    public static List<String> getLocationUsers(ConversationAnonymousFragment fragment) {
        return fragment.locationUsers;
    }

    public static List<String> setLocationUsers(ConversationAnonymousFragment fragment, List<String> users) {
        fragment.locationUsers = users;
        return users;
    }

    public static String getSharerName(ConversationAnonymousFragment fragment, String userId) {
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(userId);
        // Falls back to the raw user id when the user-info cache has no entry or the name is
        // empty. For example, an uncached "u42" is shown as "u42".
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : userId;
    }

    /**
     * Only messages of this conversation are kept.
     */
    public static List<Message> filterMessages(ConversationAnonymousFragment fragment, Conversation.ConversationType type,
                                               String targetId, List<Message> messages) {
        // A null input yields an empty list, not null. Null entries and messages of another type
        // or target are dropped, and the order of the rest is kept.
        List<Message> out = new ArrayList<>();
        if (messages == null) {
            return out;
        }
        for (Message message : messages) {
            if (message != null && message.getConversationType() == type && TextUtils.equals(message.getTargetId(), targetId)) {
                out.add(message);
            }
        }
        return out;
    }

    public static void onMessagesLoaded(ConversationAnonymousFragment fragment, List<Message> messages) {
        // messages must not be null, because onHistoryLoaded iterates it directly.
        fragment.onHistoryLoaded(messages);
    }

    /**
     * After older messages were added the first rows of the first load scroll to the bottom; later
     * loads keep the rows that were in view.
     */
    public static void onHistoryMessagesLoaded(ConversationAnonymousFragment fragment, List<Message> messages, boolean added,
                                               int firstPosition, int lastPosition, LoadMessageDirection direction) {
        // The adapter is refreshed before repositioning, so setSelection sees the new row count.
        fragment.mListAdapter.notifyDataSetChanged();
        if (added) {
            if (direction == LoadMessageDirection.UP && firstPosition < 0) {
                // firstPosition is -1 when the list was empty at request time, so the first page
                // jumps to the last row.
                fragment.mList.setSelection(fragment.mListAdapter.getCount());
            } else if (direction == LoadMessageDirection.UP) {
                // Keeps the previous top row in view. With 20 older messages added while row 3 was
                // first visible, the selection moves to 23: the same row, shifted down by the new
                // ones. DOWN loads, and loads that added nothing, leave the position alone.
                fragment.mList.setSelection(messages.size() + Math.max(firstPosition, 0));
            }
        }
        // Runs after the list is positioned. It raises newestMessageTime and may send the
        // private-chat read receipt, so messages must not be null here either.
        fragment.onHistoryLoaded(messages);
    }

    // ---- parts that use the anonymous chat's own listeners ----

    @Override
    protected MessageItemLongClickAction createReferenceAction() {
        // Called from the parent's onCreate, so this quote action is the one registered with the
        // long-press manager and later removed in onDestroy.
        return new MessageItemLongClickAction.Builder().titleResId(R.string.rc_reference)
                .actionListener(new ConversationAnonymousMessageLongClickListener(this)).showFilter(new ConversationAnonymousMessageFilter(this)).build();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // super.onCreate registers the parent's more action first. That action is then taken out
        // of the shared manager and a replacement is registered. Because the field is reassigned,
        // the parent's onDestroy removes the replacement.
        super.onCreate(savedInstanceState);
        // The "more" action of this chat goes through its own long-press listener.
        io.rong.imkit.RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(moreAction);
        moreAction = new MessageItemLongClickAction.Builder().titleResId(R.string.rc_dialog_item_message_more)
                .actionListener(new AnonymousLongClickListener(this)).build();
        io.rong.imkit.RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(moreAction);
    }

    @Override
    protected RongAnonymousMessageListAdapter createMessageAdapter() {
        // Same setup as the parent's adapter, including the cap of 100 selected messages, but with
        // this chat's adapter and listener classes.
        RongAnonymousMessageListAdapter adapter = new RongAnonymousMessageListAdapter(getActivity());
        adapter.setOnItemHandlerListener(new AnonymousItemHandler(this));
        adapter.setMessageCheckedChanged(new ConversationAnonymousMessageCheckedListener(this));
        adapter.setSelectedCountDidExceed(new AnonymousSelectionListener(this));
        adapter.setMaxMessageSelected(100);
        return adapter;
    }

    @Override
    protected void bindListListeners() {
        // Unlike in the parent, the fragment is not added as a scroll listener here. Instead a
        // runnable is posted to the list, so it runs from the list's message queue once the list
        // is attached.
        mList.setOnRefreshListener(new ConversationRefreshListener(this));
        mList.setOnTouchListener(new ConversationTouchListener(this));
        mList.post(new AnonymousScrollListenerRunnable(this));
        mList.getViewTreeObserver().addOnGlobalLayoutListener(new AnonymousLayoutListener(this));
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener2(this, mRootView));
        mNewMessageBar.setOnClickListener(new ConversationScrollDownListener(this));
    }

    @Override
    protected void bindReferenceCancel() {
        // The quote preview's cancel button goes to this chat's own listener.
        mReferenceView.setCancelListener(new ReferenceCancelListener2(this));
    }

    @Override
    protected void registerMentionListener() {
        // The mention manager is a singleton, so this replaces any listener set before it. The
        // parent's onDestroyView clears it again.
        RongMentionManager.getInstance().setAddMentionedMemberListener(new AnonymousMentionedMemberListener(this));
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the two public-service types request a profile. The type maps one to one:
        // PUBLIC_SERVICE to PublicServiceType.PUBLIC_SERVICE, and APP_PUBLIC_SERVICE to
        // APP_PUBLIC_SERVICE.
        if (mConversationType == Conversation.ConversationType.PUBLIC_SERVICE || mConversationType == Conversation.ConversationType.APP_PUBLIC_SERVICE) {
            Conversation.PublicServiceType type = mConversationType == Conversation.ConversationType.PUBLIC_SERVICE
                    ? Conversation.PublicServiceType.PUBLIC_SERVICE : Conversation.PublicServiceType.APP_PUBLIC_SERVICE;
            RongIMClient.getInstance().getPublicServiceProfile(type, mTargetId, new AnonymousPublicServiceCallback(this));
        }
    }

    @Override
    protected void joinChatRoom() {
        // Same join as the parent, passing DEFAULT_HISTORY_COUNT (20) as the message count, but
        // with this chat's callback.
        RongIMClient.getInstance().joinChatRoom(mTargetId, DEFAULT_HISTORY_COUNT, new AnonymousChatRoomJoinCallback(this));
    }

    @Override
    protected void loadLastMention() {
        RongIMClient.getInstance().getUnreadMentionedMessages(mConversationType, mTargetId, new LastMentionCallback(this));
    }

    @Override
    protected void loadLocalHistory(Conversation.ConversationType type, String targetId, int count,
                                    AutoRefreshListView.Mode mode, int scrollMode, int messageId) {
        if (type == null) {
            return;
        }
        // Newer-than-shown messages are not paged from the store. refreshNewest appends them, and
        // the refresh completes with zero loaded.
        if (mode == AutoRefreshListView.Mode.END) {
            refreshNewest();
            mList.onRefreshComplete(0, count, false);
            return;
        }
        // Positions are read now, before the request, because the rows may change before the
        // callback runs. -1 marks an empty list for onHistoryMessagesLoaded.
        int first = mListAdapter.getCount() == 0 ? -1 : mList.getFirstVisiblePosition();
        int last = mListAdapter.getCount() == 0 ? -1 : mList.getLastVisiblePosition();
        // The oldest shown message id anchors the page; an empty list uses -1, the same anchor
        // refreshNewest passes.
        int oldestId = mListAdapter.getCount() == 0 ? -1 : mListAdapter.getItem(0).getMessageId();
        AnonymousHistoryDataCallback dataCallback = new AnonymousHistoryDataCallback(this, LoadMessageDirection.UP, count, first, last);
        // The result goes through the messages callback, which knows the type and target. It then
        // reaches the data callback, which holds the direction, the count and the captured
        // positions.
        RongIM.getInstance().getHistoryMessages(type, targetId, oldestId, count, new AnonymousHistoryMessagesCallback(this, dataCallback, type, targetId));
    }

    @Override
    protected void loadRemoteHistory(Conversation.ConversationType type, String targetId, int count) {
        if (type == null) {
            return;
        }
        // Example: with indexMessageTime at 0 and a first row sent at 1000, the remote page is
        // taken before 1000. An empty list passes 0.
        long dateTime = indexMessageTime > 0 ? indexMessageTime
                : (mListAdapter.getCount() == 0 ? 0 : mListAdapter.getItem(0).getSentTime());
        RongIM.getInstance().getRemoteHistoryMessages(type, targetId, dateTime, count,
                new ConversationHistoryCallback2(this, new HistoryResultCallback(this, count)));
    }

    @Override
    protected PromptPopupDialog.OnPromptButtonClickedListener createExitListener(Activity activity) {
        return new ConversationExitListener(this, activity);
    }

    @Override
    protected View.OnClickListener createWarningConfirmListener(AlertDialog dialog, boolean evaluate, boolean robotType) {
        if (evaluate) {
            // When evaluate is set, the evaluation listener gets the dialog and both flags;
            // otherwise the plain close listener gets only the dialog.
            return new ServiceEvaluateClickListener(this, dialog, evaluate, robotType);
        }
        return new ServiceDialogCloseListener(this, dialog);
    }

    @Override
    protected CSEvaluateDialog.EvaluateClickListener createEvaluateListener() {
        return new ConversationEvaluateListener2(this, mTargetId);
    }

    @Override
    protected DialogInterface.OnCancelListener createEvaluateCancelListener() {
        return new AnonymousEvaluateCancelListener(this);
    }

    @Override
    protected DialogInterface.OnClickListener createGroupSelectListener(SingleChoiceDialog dialog, List<CSGroupItem> groups) {
        // The listener receives the dialog and the group list whose names fill it, in the same
        // order.
        return new AnonymousServiceGroupSelectListener(this, dialog, groups);
    }

    @Override
    protected DialogInterface.OnClickListener createGroupResetListener() {
        return new AnonymousServiceResetListener(this);
    }

    /**
     * Keeps the profile of a public-service conversation.
     */
    public void updatePublicServiceMenu(PublicServiceProfile profile) {
        // Only stored; this class does not read it again.
        this.publicServiceProfile = profile;
    }
}
