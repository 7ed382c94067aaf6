/*
 * Shows RongIM conversations in a ListView and keeps it current: resuming, a deleted message, an
 * unread-count change and closing the long-press menu all reload the list through
 * getConversationList, while a single new message fetches only its own conversation. Results come
 * back through helper callback objects handed to RongIM, which reach this fragment's fields
 * through the static accessors; setConversations rebuilds every row, and findInsertPosition keeps
 * them sorted. supportedTypes is the shared setting behind all of this: it decides which types are
 * requested, which are filtered out and which collapse into one gathered row. It must be filled
 * from the intent uri before the unread observer is registered in onCreateView, and onDestroyView
 * undoes that registration and the EventBus one.
 */
package com.dortavio.prinerix.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dortavio.prinerix.component.RongConversationListAdapter;
import com.tlink.prinerix.R;

import app.ui.listener3.ConversationFetchCallback;
import app.ui.listener3.ConversationHistoryCallback3;
import app.ui.listener3.ConversationListDeleteOptionsListener;
import app.ui.listener3.ConversationListLoadCallback;
import app.ui.listener3.ConversationListOptionsListener;
import app.ui.listener3.ConversationListUpdateCallback;
import app.ui.listener3.DiscussionConversationCallback;
import app.ui.listener3.GatheredConversationCallback;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The list of conversations: private chats one row each, and all anonymous (discussion) chats
 * gathered in one row, top rows first, then newest first. A tap opens the chat, a long press offers
 * to pin or remove it. The types come from a rong://.../conversationlist?private=false&amp;discussion=true
 * uri (the value says whether the type is gathered).
 */
public class ConversationListFragmentEx extends Fragment implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, RongConversationListAdapter.OnPortraitItemClick, IUnReadMessageObserver {
    public static final String TAG = "ConversationListFragmentEx";

    /**
     * Type to gathered flag. A LinkedHashMap keeps insertion order, so getTypes returns types in
     * the order they were put in. A type missing from the map is neither requested nor shown.
     */
    private final Map<Conversation.ConversationType, Boolean> supportedTypes = new LinkedHashMap<>();
    /**
     * Main-looper handler for the reload posted when the options dialog closes. onDestroyView
     * clears it, so no reload runs after the view is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ListView mList;
    private View mEmptyView;
    private RongConversationListAdapter mAdapter;
    /**
     * Holds only loading flags and is not an Android view. It gates the scroll-triggered
     * load-more.
     */
    private final RefreshLayout mRefreshLayout = new RefreshLayout();
    /**
     * The last loaded list. Its size decides whether scrolling to the end may request more.
     */
    private List<Conversation> mConversations = new ArrayList<>();
    private long lastSentTime;
    private long lastLoadTime;
    /**
     * Load-more is tried only once at least this many conversations are loaded, so a first load
     * below 100 never pages.
     */
    private int pageSize = 100;

    /**
     * Loading state of the list: a refresh in progress, and whether scrolling to the end may load
     * more.
     */
    public class RefreshLayout {
        private boolean refreshing;
        private boolean loadingMore;
        private boolean canLoading = true;

        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }

        public void setLoadMoreFinish(boolean loading) {
            this.loadingMore = loading;
        }

        public void setCanLoading(boolean canLoading) {
            this.canLoading = canLoading;
        }

        public boolean canLoadMore() {
            // Paging is allowed only when nothing blocks it, no load-more is pending and no
            // refresh is running. Any one flag set blocks it.
            return canLoading && !loadingMore && !refreshing;
        }
    }

    public ConversationListFragmentEx() {
        // Defaults used when the intent carries no usable uri: private chats one row each,
        // discussions gathered into one row.
        supportedTypes.put(Conversation.ConversationType.PRIVATE, false);
        supportedTypes.put(Conversation.ConversationType.DISCUSSION, true);
    }

    // ---- static bridges for the helper callbacks ----

    public static RongConversationListAdapter getAdapter(ConversationListFragmentEx fragment) {
        // Both this and getConversationAdapter return the same adapter, which is null before
        // onCreateView.
        return fragment.mAdapter;
    }

    public static RongConversationListAdapter getConversationAdapter(ConversationListFragmentEx fragment) {
        return fragment.mAdapter;
    }

    public static RefreshLayout getRefreshLayout(ConversationListFragmentEx fragment) {
        return fragment.mRefreshLayout;
    }

    public static ListView getListView(ConversationListFragmentEx fragment) {
        return fragment.mList;
    }

    public static int getPageSize(ConversationListFragmentEx fragment) {
        return fragment.pageSize;
    }

    public static List<Conversation> getConversations(ConversationListFragmentEx fragment) {
        return fragment.mConversations;
    }

    /**
     * Rebuilds the rows from a loaded list: ungathered types one row each, gathered types one row
     * per type.
     */
    public static List<Conversation> setConversations(ConversationListFragmentEx fragment, List<Conversation> conversations) {
        // Hides the empty view, then drops all old rows, so the result holds only this list.
        fragment.mConversations = conversations;
        fragment.setEmptyState(false);
        fragment.mAdapter.removeAll();
        // Gathered conversations are grouped by type first, because their single row needs the
        // whole group. Each list gets its first element when it is created, so makeUIConversation
        // never receives an empty list from here.
        Map<Conversation.ConversationType, List<Conversation>> gathered = new LinkedHashMap<>();
        for (Conversation conversation : conversations) {
            Conversation.ConversationType type = conversation.getConversationType();
            if (fragment.getGatherState(type)) {
                List<Conversation> list = gathered.get(type);
                if (list == null) {
                    list = new ArrayList<>();
                    gathered.put(type, list);
                }
                list.add(conversation);
            } else {
                UIConversation ui = UIConversation.obtain(fragment.getActivity(), conversation, false);
                fragment.onUIConversationCreated(ui);
                // Each row is inserted at its sorted place rather than appended, so the adapter
                // stays ordered after every add.
                fragment.mAdapter.add(ui, findInsertPosition(fragment, ui));
            }
        }
        // Gathered rows are built only after all ungathered ones, but findInsertPosition still
        // places them by top flag and time.
        for (List<Conversation> list : gathered.values()) {
            UIConversation ui = makeUIConversation(fragment, list);
            fragment.onUIConversationCreated(ui);
            fragment.mAdapter.add(ui, findInsertPosition(fragment, ui));
        }
        return conversations;
    }

    public static long setLastSentTime(ConversationListFragmentEx fragment, long time) {
        fragment.lastSentTime = time;
        return time;
    }

    public static long getLastLoadTime(ConversationListFragmentEx fragment) {
        // A recorded sent time takes precedence over the load time. For example, lastSentTime 0
        // and lastLoadTime 500 give 500, while lastSentTime 700 gives 700 whatever the load time.
        return fragment.lastSentTime > 0 ? fragment.lastSentTime : fragment.lastLoadTime;
    }

    public static long setLastLoadTime(ConversationListFragmentEx fragment, long time) {
        fragment.lastLoadTime = time;
        return time;
    }

    public static boolean setEmptyState(ConversationListFragmentEx fragment, boolean empty) {
        fragment.setEmptyState(empty);
        return empty;
    }

    /**
     * Where a row goes: top rows first, then by the time of the latest message, newest first.
     */
    public static int findInsertPosition(ConversationListFragmentEx fragment, UIConversation conversation) {
        // Takes the first index where the new row belongs and relies on the rows already being
        // sorted. A non-top row passes over every top row, because neither check matches when the
        // top flags differ.
        int count = fragment.mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            UIConversation item = fragment.mAdapter.getItem(i);
            if (conversation.isTop() && !item.isTop()) {
                return i;
            }
            // Using >= puts a new row ahead of rows with an equal time. For example, with rows
            // [top t=50, t=90, t=30], a non-top row with t=60 skips index 0, fails against 90 and
            // returns 2.
            if (conversation.isTop() == item.isTop() && conversation.getUIConversationTime() >= item.getUIConversationTime()) {
                return i;
            }
        }
        return count;
    }

    public static int getInsertPosition(ConversationListFragmentEx fragment, UIConversation conversation) {
        return findInsertPosition(fragment, conversation);
    }

    /**
     * One gathered row for conversations of one type: the newest one's message and time, the unread
     * counts added up, and the type's title.
     */
    public static UIConversation makeUIConversation(ConversationListFragmentEx fragment, List<Conversation> conversations) {
        // Requires a non-empty list, since get(0) throws on an empty one.
        Conversation latest = conversations.get(0);
        int unread = 0;
        boolean top = false;
        for (Conversation conversation : conversations) {
            // A conversation's time is the larger of its sent and received times, and a tie keeps
            // the earlier one. For example, a (sent 10, received 40) counts as 40 and b (sent 30,
            // received 0) as 30, so a stays latest.
            if (Math.max(conversation.getSentTime(), conversation.getReceivedTime()) > Math.max(latest.getSentTime(), latest.getReceivedTime())) {
                latest = conversation;
            }
            unread += conversation.getUnreadMessageCount();
            // The gathered row is pinned if any one conversation in it is pinned.
            top |= conversation.isTop();
        }
        UIConversation ui = UIConversation.obtain(fragment.getActivity(), latest, true);
        ui.setUnReadMessageCount(unread);
        ui.setTop(top);
        ui.setUIConversationTitle(fragment.getGatheredTitle(latest.getConversationType()));
        return ui;
    }

    public static UIConversation buildConversation(ConversationListFragmentEx fragment, List<Conversation> conversations) {
        return makeUIConversation(fragment, conversations);
    }

    // ---- types ----

    /**
     * Reads the types from a rong://.../conversationlist uri: each query key is a type name and its
     * value "true" gathers that type into one row.
     */
    public void setUri(Uri uri) {
        // A null uri or one without query keys leaves the current types untouched. Otherwise the
        // old set is cleared, so types absent from the query are no longer listed.
        if (uri == null || uri.getQueryParameterNames().isEmpty()) {
            return;
        }
        supportedTypes.clear();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            // Keys are matched by the type's lowercased name under Locale.US, so the result does
            // not depend on the device language.
            String value = uri.getQueryParameter(type.getName().toLowerCase(Locale.US));
            if (value != null) {
                // The comparison is case-sensitive: any value other than exactly "true", such as
                // "TRUE" or "1", lists the type ungathered.
                supportedTypes.put(type, "true".equals(value));
            }
        }
    }

    public boolean getGatherState(Conversation.ConversationType type) {
        Boolean gathered = supportedTypes.get(type);
        // An unknown type has no entry and counts as ungathered. The null check avoids unboxing a
        // missing value.
        return gathered != null && gathered;
    }

    public boolean shouldFilterConversation(Conversation.ConversationType type, String targetId) {
        // targetId is ignored. Only membership of the type in supportedTypes decides.
        return !supportedTypes.containsKey(type);
    }

    private String getGatheredTitle(Conversation.ConversationType type) {
        // The localized title needs an attached activity. When detached, or for other types, the
        // raw type name is the title.
        if (type == Conversation.ConversationType.DISCUSSION && getActivity() != null) {
            return getActivity().getString(R.string.rc_conversation_list_my_discussion);
        }
        return type.getName();
    }

    private Conversation.ConversationType[] getTypes() {
        return supportedTypes.keySet().toArray(new Conversation.ConversationType[0]);
    }

    // ---- life cycle ----

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null && getActivity().getIntent() != null) {
            Uri uri = getActivity().getIntent().getData();
            // Only intent data whose path starts with /conversationlist changes the types. Other
            // data leaves the defaults.
            if (uri != null && uri.getPath() != null && uri.getPath().startsWith("/conversationlist")) {
                setUri(uri);
            }
        }
        View view = inflater.inflate(R.layout.fragment_conversation_list_ex, container, false);
        mList = (ListView) view.findViewById(R.id.rc_conversation_list);
        mEmptyView = view.findViewById(R.id.rc_conversation_list_empty_layout);
        mAdapter = new RongConversationListAdapter(getActivity());
        mAdapter.setOnPortraitItemClick(this);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);
        mList.setOnItemLongClickListener(this);
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires when the last row is visible. For example, total 100, first 92 and visible
                // 8 give 100 >= 100.
                if (total > 0 && first + visible >= total && mConversations.size() >= pageSize && mRefreshLayout.canLoadMore()) {
                    // Set before the request, so further onScroll calls during the same fling do
                    // not start more loads until the flag is cleared again.
                    mRefreshLayout.setLoadMoreFinish(true);
                    getConversationList(true);
                }
            }
        });
        EventBus.getDefault().register(this);
        // Uses the types as they stand after setUri above, so a later change to supportedTypes
        // does not change what this observer watches.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, getTypes());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in an opened chat show when the user returns.
        getConversationList(false);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(this);
        // A null token removes every pending runnable and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Loads the conversations of the supported types into the rows.
     */
    public void getConversationList(boolean isLoadMore) {
        if (!isLoadMore) {
            // Only a full reload marks refreshing. A load-more leaves it alone; its own flag was
            // already set in onScroll.
            mRefreshLayout.setRefreshing(true);
        }
        RongIM.getInstance().getConversationList(new ConversationHistoryCallback3(this, new ConversationListLoadCallback(this, isLoadMore)), getTypes());
    }

    private void setEmptyState(boolean empty) {
        // Both views may be null if this runs before onCreateView, hence the checks.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (empty && mAdapter != null) {
            mAdapter.removeAll();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hooks for hosts: the unread counts may have changed, the list finished loading, a row was
     * built.
     */
    public void onUnreadCountChanged() {
    }

    public void onFinishLoadConversationList(List<Conversation> conversations) {
    }

    public void onUIConversationCreated(UIConversation conversation) {
    }

    // ---- updates ----

    /**
     * A message of a listed conversation was sent or received: its row is fetched again.
     */
    public void onEventMainThread(Message message) {
        if (message == null || shouldFilterConversation(message.getConversationType(), message.getTargetId())) {
            return;
        }
        if (getGatherState(message.getConversationType())) {
            // A gathered row sums a whole type, so all of that type's conversations are fetched
            // rather than only the one that changed.
            RongIM.getInstance().getConversationList(new ConversationListUpdateCallback(this, message.getTargetId()), message.getConversationType());
        } else {
            RongIM.getInstance().getConversation(message.getConversationType(), message.getTargetId(), new ConversationFetchCallback(this));
        }
    }

    public void onEventMainThread(Event.CreateDiscussionEvent event) {
        RongIM.getInstance().getConversation(Conversation.ConversationType.DISCUSSION, event.getDiscussionId(),
                new DiscussionConversationCallback(this, event.getDiscussionId(), event));
    }

    /**
     * Rows whose message was deleted are reloaded.
     */
    public void onEventMainThread(Event.MessageDeleteEvent event) {
        // The whole list is reloaded, since the deleted message may have been any row's latest
        // one.
        getConversationList(false);
    }

    /**
     * An unread count of the listed types changed: a message arrived or was read.
     */
    @Override
    public void onCountChanged(int count) {
        // The count passed in is not used; a full reload recomputes each row's unread number.
        getConversationList(false);
    }

    // ---- taps ----

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting the header count maps the ListView position to the adapter index.
        UIConversation conversation = mAdapter.getItem(position - mList.getHeaderViewsCount());
        if (conversation == null) {
            return;
        }
        RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
        // A behavior listener returning true takes over the tap, and nothing below runs.
        if (listener != null && listener.onConversationClick(getActivity(), view, conversation)) {
            return;
        }
        if (conversation.getConversationGatherState()) {
            // The rows of a gathered type stay together; the chats themselves open from their own
            // screens.
            RongIM.getInstance().getConversationList(new GatheredConversationCallback(this, conversation.getConversationType()), conversation.getConversationType());
            return;
        }
        // Clears the badge at once, before the chat screen opens.
        conversation.setUnReadMessageCount(0);
        mAdapter.notifyDataSetChanged();
        // A private chat's row has no title; an empty one makes ConversationActivity fetch the name.
        String title = TextUtils.isEmpty(conversation.getUIConversationTitle()) ? "" : conversation.getUIConversationTitle();
        RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(), conversation.getConversationTargetId(), title);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation conversation = mAdapter.getItem(position - mList.getHeaderViewsCount());
        if (conversation == null) {
            return false;
        }
        RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
        if (listener != null && listener.onConversationLongClick(getActivity(), view, conversation)) {
            // Returning true consumes the long press, so the ListView does not also treat it as a
            // tap.
            return true;
        }
        showOptions(conversation);
        return true;
    }

    /**
     * Gathered rows can only be removed; other rows can also be pinned or unpinned.
     */
    private void showOptions(UIConversation conversation) {
        OptionsPopupDialog dialog;
        if (conversation.getConversationGatherState()) {
            String[] items = new String[]{getString(R.string.rc_conversation_list_remove)};
            dialog = OptionsPopupDialog.newInstance(getActivity(), items)
                    .setOptionsPopupDialogListener(new ConversationListDeleteOptionsListener(this, conversation));
        } else {
            String top = getString(conversation.isTop() ? R.string.rc_conversation_list_popup_cancel_top : R.string.rc_conversation_list_dialog_set_top);
            String[] items = new String[]{top, getString(R.string.rc_conversation_list_remove)};
            dialog = OptionsPopupDialog.newInstance(getActivity(), items)
                    .setOptionsPopupDialogListener(new ConversationListOptionsListener(this, conversation));
        }
        // The rows are reloaded after the choice, so a pinned or removed row moves at once.
        dialog.setOnDismissListener(d -> handler.post(() -> getConversationList(false)));
        // Closing the dialog posts a reload through handler, so the reload runs after the dismiss
        // callback has returned.
        dialog.show();
    }

    @Override
    public void onPortraitItemClick(View view, UIConversation conversation) {
        RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
        if (listener != null && listener.onConversationPortraitClick(getActivity(), conversation.getConversationType(), conversation.getConversationTargetId())) {
            return;
        }
        // Looks the row up by identity in the adapter's list. A row no longer present gives -1 and
        // nothing happens.
        int position = mAdapter.getConversations().indexOf(conversation);
        if (position >= 0) {
            // The header count is added back because onItemClick subtracts it. For example, with
            // one header, index 3 becomes position 4, which maps back to 3.
            onItemClick(mList, view, position + mList.getHeaderViewsCount(), position);
        }
    }

    @Override
    public boolean onPortraitItemLongClick(View view, UIConversation conversation) {
        RongIM.ConversationListBehaviorListener listener = RongContext.getInstance().getConversationListBehaviorListener();
        if (listener != null && listener.onConversationPortraitLongClick(getActivity(), conversation.getConversationType(), conversation.getConversationTargetId())) {
            return true;
        }
        // The portrait offers the same menu as a long press on the row.
        showOptions(conversation);
        return true;
    }
}
