/*
 * Shows a vertically paged list of videos with pull-to-refresh, all played by one list player in
 * which every item's url is registered under its UUID. Playing a page moves the single TextureView
 * into that page's holder and tells the player to move to that UUID. refreshData replaces
 * everything and clears the player; addMoreData appends, with an empty page marking the end. Both
 * end the loading state and report to OnRefreshDataListener. Player, surface, gesture, pager and
 * refresh events go to listener objects built with this view, which use the static accessors at
 * the end to read and change its state.
 */
package com.dortavio.prinerix.ui.alivideo.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.VideoBean;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingDialog;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import prinerix.alivideo.listener.FollowResponse;
import prinerix.alivideo.listener.LikeResponse;
import prinerix.alivideo.listener.UnfollowResponse;
import prinerix.alivideo.listener.UnlikeResponse;
import prinerix.alivideo.listener.VideoCompletionListener;
import prinerix.alivideo.listener.VideoErrorListener;
import prinerix.alivideo.listener.VideoGestureListener;
import prinerix.alivideo.listener.VideoLoadingListener;
import prinerix.alivideo.listener.VideoMenuListener;
import prinerix.alivideo.listener.VideoPagerListener;
import prinerix.alivideo.listener.VideoPreparedListener;
import prinerix.alivideo.listener.VideoRefreshListener;
import prinerix.alivideo.listener.VideoRenderingListener;
import prinerix.alivideo.listener.VideoSurfaceListener;
import prinerix.alivideo.listener.VideoTouchListener;

/**
 *  短视频列表: a vertical pager of videos with pull-to-refresh. One list player plays the current
 *  page through a TextureView that moves into that page's container; the cover stays until the
 *  first frame renders.
 *
 * */
public class AlivcVideoListView extends FrameLayout {

    public static final String TAG = AlivcVideoListView.class.getSimpleName();

    public Context context;
    public SwipeRefreshLayout refreshView;
    public RecyclerViewEmptySupport recyclerView;
    public PagerLayoutManager pagerLayoutManager;
    public BaseVideoListAdapter adapter;
    /**
     * One player serves every page; sources are registered and selected by the item's UUID.
     */
    public AliListPlayer player;
    /**
     * Created once and moved into whichever page is current.
     */
    public TextureView playerView;
    public GestureDetector gestureDetector;

    /**
     * Position of the page on screen.
     */
    public int currentPosition;
    /**
     * Position of the page released last (its video stopped), -1 when none.
     */
    public int playingPosition = -1;
    /**
     * Cleared by finishLoading; set from outside through setLoadingFlag.
     */
    public boolean isLoading = false;
    /**
     * Set by an empty page from addMoreData; cleared by refreshData and reset.
     */
    public boolean isEnd = false;
    /**
     * Paused by the user (single tap).
     */
    public boolean isPause = false;
    /**
     * Paused because the host is not visible.
     */
    public boolean isOnBackground = false;

    /**
     * Taken from the current page's holder in notifyPageSelected; they keep the previous page's
     * views when that holder is not laid out.
     */
    public ImageView likeIcon;
    public TextView likeText;

    public OnRefreshDataListener refreshListener;
    public OnTimeExpiredErrorListener expiryListener;
    public IPlayer.OnLoadingStatusListener playerListener;

    public AlivcVideoListView(Context context) {
        super(context);
        this.context = context;
        initPlayer();
        initListView();
    }

    /**
     * Paging and loading events of the list.
     */
    public interface OnRefreshDataListener {
        /**
         * 下拉刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * A page became the current one; next is true for the first page after (re)loading.
         */
        default void onPageSelected(int position, boolean next) {
        }

        /**
         * A page of data arrived: its size and whether more may follow.
         */
        default void onLoadFinished(int size, boolean haveMoreData) {
        }
    }

    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(context);
        // Each listener is built with this view so it can reach the state below through the static
        // accessors.
        player.setOnPreparedListener(new VideoPreparedListener(this));
        player.setOnRenderingStartListener(new VideoRenderingListener(this));
        player.setOnCompletionListener(new VideoCompletionListener(this));
        player.setOnErrorListener(new VideoErrorListener(this));
        player.setOnLoadingStatusListener(new VideoLoadingListener(this));

        playerView = new TextureView(context);
        playerView.setSurfaceTextureListener(new VideoSurfaceListener(this));
        gestureDetector = new GestureDetector(context, new VideoGestureListener(this));
        playerView.setOnTouchListener(new VideoTouchListener(this));
    }

    private void initListView() {
        refreshView = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerViewEmptySupport(context);
        pagerLayoutManager = new PagerLayoutManager(context);
        // Lets the RecyclerView lay out the next page ahead of the swipe.
        pagerLayoutManager.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(pagerLayoutManager);
        recyclerView.setHasFixedSize(true);
        pagerLayoutManager.setViewPagerListener(new VideoPagerListener(this));
        refreshView.setOnRefreshListener(new VideoRefreshListener(this));
        refreshView.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseVideoListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Shows a new list, starting at position.
     */
    public void refreshData(List<? extends IVideoSourceModel> data, int position) {
        // Ends loading first, so the refresh spinner stops even when the new list is empty.
        finishLoading();
        isEnd = false;
        // Old sources are dropped, and the new ones are registered before the adapter can bind a
        // page for them.
        player.clear();
        addSources(data);
        adapter.setData(data);
        int size = data == null ? 0 : data.size();
        if (refreshListener != null) {
            // A refresh always reports more data as possible, even for a short list; only
            // addMoreData can report the end.
            refreshListener.onLoadFinished(size, true);
        }
        if (size == 0) {
            return;
        }
        // Clamps into the list, e.g. position 7 with 5 items gives 4, and -2 gives 0.
        final int start = Math.max(0, Math.min(position, size - 1));
        currentPosition = start;
        recyclerView.scrollToPosition(start);
        // A list that already had pages gets no new first attach, so the page is started here.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the scroll's layout pass, so getHolder can find the page that must
                // host playerView.
                startPlay(start);
                // -1 says no page has been released since this list was shown.
                playingPosition = -1;
                notifyPageSelected(currentPosition, true);
            }
        });
    }

    /**
     * Appends a page; an empty page means the list has no more data.
     */
    public void addMoreData(List<? extends IVideoSourceModel> data) {
        finishLoading();
        // A null or empty page marks the end and adds nothing; a non-empty one registers its
        // sources before the adapter shows it.
        if (data == null || data.isEmpty()) {
            isEnd = true;
        } else {
            addSources(data);
            adapter.addMoreData(data);
        }
        if (refreshListener != null) {
            // A page of 10 reports (10, true), an empty page reports (0, false). Once isEnd is
            // set, later pages also report false until refreshData or reset.
            refreshListener.onLoadFinished(data == null ? 0 : data.size(), !isEnd);
        }
    }

    /**
     * A request for data failed: the loading state ends and the list stays as it was.
     */
    public void loadFailure() {
        finishLoading();
    }

    /**
     * Empties the list and stops the player.
     */
    public void reset() {
        // Stops, drops every source and takes the surface out of its page before the adapter is
        // emptied.
        player.stop();
        player.clear();
        detachPlayerView();
        currentPosition = 0;
        playingPosition = -1;
        isEnd = false;
        adapter.setData(new ArrayList<IVideoSourceModel>());
    }

    /**
     * Id of the video on screen, "" when there is none.
     */
    public String getCurrentUid() {
        // Any position outside the data, including when the list is empty, gives "".
        if (adapter == null || currentPosition < 0 || currentPosition >= adapter.getItemCount()) {
            return "";
        }
        String uid = ((IVideoSourceModel) adapter.getDataList().get(currentPosition)).getUUID();
        return uid == null ? "" : uid;
    }

    /**
     * The host became visible (false) or hidden (true).
     */
    public void setOnBackground(boolean isOnBackground) {
        // Stored before acting so listeners reading isHidden see the new state.
        this.isOnBackground = isOnBackground;
        if (isOnBackground) {
            player.pause();
        } else if (!isPause) {
            player.start();
        }
    }

    public void destroy() {
        player.stop();
        player.release();
        detachPlayerView();
    }

    /**
     * 单击: pauses or resumes the current video, showing the play icon while paused.
     */
    public void togglePlayback() {
        // The holder is null when the page is not laid out; then only the flag and the player
        // change.
        BaseVideoListAdapter.BaseHolder holder = getHolder(currentPosition);
        if (isPause) {
            isPause = false;
            player.start();
            if (holder != null && holder.getPlayIcon() != null) {
                holder.getPlayIcon().setVisibility(View.GONE);
            }
        } else {
            isPause = true;
            player.pause();
            if (holder != null && holder.getPlayIcon() != null) {
                holder.getPlayIcon().setVisibility(View.VISIBLE);
            }
        }
    }

    public void followAuthor(VideoBean video) {
        if (video.getUserInfo() == null) {
            return;
        }
        XLoadingDialog.create(context).show();
        // reportItem gets 1 to follow the author's account id, and unfollowAuthor sends 0; a video
        // without user info does nothing.
        BTAccount.getInstance().reportItem(Long.toString(video.getUserInfo().getAccount_id()), 1,
                new FollowResponse(this, video));
    }

    public void unfollowAuthor(VideoBean video) {
        if (video.getUserInfo() == null) {
            return;
        }
        XLoadingDialog.create(context).show();
        BTAccount.getInstance().reportItem(Long.toString(video.getUserInfo().getAccount_id()), 0,
                new UnfollowResponse(this, video));
    }

    private void finishLoading() {
        isLoading = false;
        // Ends both the pull-to-refresh spinner and the list's own loading state.
        refreshView.setRefreshing(false);
        recyclerView.setLoading(false);
    }

    private void addSources(List<? extends IVideoSourceModel> data) {
        if (data == null) {
            return;
        }
        for (IVideoSourceModel model : data) {
            // Only models with a url source are registered, under the UUID that startPlay later
            // passes to moveTo.
            if (model.getUrlSource() != null) {
                player.addUrl(model.getUrlSource().getUri(), model.getUUID());
            }
        }
    }

    private BaseVideoListAdapter.BaseHolder getHolder(int position) {
        // Null when the page at that layout position has no attached view holder.
        return (BaseVideoListAdapter.BaseHolder) recyclerView.findViewHolderForLayoutPosition(position);
    }

    private VideoBean getCurrentVideo() {
        if (adapter == null || currentPosition < 0 || currentPosition >= adapter.getItemCount()) {
            return null;
        }
        Object item = adapter.getDataList().get(currentPosition);
        // Only VideoBean items can be liked or get the menu; other models give null.
        return item instanceof VideoBean ? (VideoBean) item : null;
    }

    private void detachPlayerView() {
        // The view must leave its old parent before addView in another page, which Android
        // otherwise rejects with IllegalStateException.
        ViewGroup parent = (ViewGroup) playerView.getParent();
        if (parent != null) {
            parent.removeView(playerView);
        }
    }

    /**
     * Moves the player view into the page at position and plays its video from the start.
     */
    private void startPlay(int position) {
        // An out-of-range position leaves both the surface and the player as they were.
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        BaseVideoListAdapter.BaseHolder holder = getHolder(position);
        // Detached even when no holder is found, so the surface never stays in a page that is no
        // longer current.
        detachPlayerView();
        if (holder != null) {
            // Index 0 puts the video under the page's own children, so the cover and icons are
            // drawn above it.
            holder.getRootView().addView(playerView, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (holder.getPlayIcon() != null) {
                holder.getPlayIcon().setVisibility(View.GONE);
            }
        }
        // Each page starts unpaused, whatever the previous page's user pause was.
        isPause = false;
        String uid = ((IVideoSourceModel) adapter.getDataList().get(position)).getUUID();
        int state = player.getPlayerState();
        // Already on this video and not stopped or ended: only the view moved, playback goes on.
        if (TextUtils.equals(uid, player.getCurrentUid())
                && (state == IPlayer.initalized || state == IPlayer.prepared
                || state == IPlayer.started || state == IPlayer.paused)) {
            // A paused video on the same page resumes unless the host is hidden.
            if (state == IPlayer.paused && !isOnBackground) {
                player.start();
            }
            return;
        }
        // Any other case switches the player to the source registered under this UUID by
        // addSources.
        player.moveTo(uid);
    }

    /**
     * Stops the video of the released page.
     */
    private void stopPlay() {
        // The released page's video stops and the surface leaves it; the next startPlay attaches
        // the surface again.
        player.stop();
        detachPlayerView();
    }

    /**
     * The like controls of the page now on screen, then the listener.
     */
    private void notifyPageSelected(int position, boolean next) {
        BaseVideoListAdapter.BaseHolder holder = getHolder(position);
        if (holder != null) {
            likeIcon = holder.getLikeIconView();
            likeText = holder.getLikeTextView();
        }
        if (refreshListener != null) {
            refreshListener.onPageSelected(position, next);
        }
    }

    /**
     * 双击: likes the video on screen, or takes the like back when it is liked already.
     */
    private void toggleLike() {
        VideoBean video = getCurrentVideo();
        if (video == null) {
            return;
        }
        Account account = BTAccount.getInstance().getAccount();
        // True when the signed-in account is the video's author; it is handed to the like
        // responses.
        boolean isMe = account != null && video.getUserInfo() != null
                && video.getUserInfo().getAccount_id() == account.getAccount_id();
        XLoadingDialog.create(context).show();
        // A video not yet liked sends 1; a liked one sends 0.
        if (!video.isIs_digg()) {
            BTAccount.getInstance().submitVideoDigg(video.getVideoId(), 1, new LikeResponse(this, video, isMe));
        } else {
            BTAccount.getInstance().submitVideoDigg(video.getVideoId(), 0, new UnlikeResponse(this, video, isMe));
        }
    }

    /**
     * 长按: follow, unfollow or report the video on screen.
     */
    private void showMenu() {
        VideoBean video = getCurrentVideo();
        // The bottom menu needs an Activity, so any other context shows nothing.
        if (video == null || !(context instanceof Activity)) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(context.getString(R.string.str_follow));
        items.add(context.getString(R.string.str_unfollow));
        items.add(context.getString(R.string.str_report));
        // The items are, in order, follow, unfollow and report; VideoMenuListener receives the
        // video they act on.
        LogicDropMenu.getInstance().showBottomMenu((Activity) context, this, items, 0, new VideoMenuListener(this, video));
    }

    /**
     * The static accessors below let the listener classes in prinerix.alivideo.listener reach this
     * view's state.
     */
    public static AliListPlayer getPlayer(AlivcVideoListView view) {
        return view.player;
    }

    public static int getCurrentPosition(AlivcVideoListView view) {
        return view.currentPosition;
    }

    /**
     * The setters return the value they stored.
     */
    public static int setCurrentPosition(AlivcVideoListView view, int position) {
        view.currentPosition = position;
        return position;
    }

    public static int getPlayingPosition(AlivcVideoListView view) {
        return view.playingPosition;
    }

    public static int setPlayingPosition(AlivcVideoListView view, int position) {
        view.playingPosition = position;
        return position;
    }

    public static BaseVideoListAdapter getAdapter(AlivcVideoListView view) {
        return view.adapter;
    }

    public static RecyclerViewEmptySupport getRecyclerView(AlivcVideoListView view) {
        return view.recyclerView;
    }

    public static LinearLayoutManager getLinearLayoutManager(AlivcVideoListView view) {
        return view.pagerLayoutManager;
    }

    public static GestureDetector getGestureDetector(AlivcVideoListView view) {
        return view.gestureDetector;
    }

    public static ImageView getLikeIcon(AlivcVideoListView view) {
        return view.likeIcon;
    }

    public static TextView getLikeText(AlivcVideoListView view) {
        return view.likeText;
    }

    public static OnRefreshDataListener getRefreshListener(AlivcVideoListView view) {
        return view.refreshListener;
    }

    public static OnTimeExpiredErrorListener getExpiryListener(AlivcVideoListView view) {
        return view.expiryListener;
    }

    public static IPlayer.OnLoadingStatusListener getPlayerListener(AlivcVideoListView view) {
        return view.playerListener;
    }

    /**
     * True once an empty page has ended the list.
     */
    public static boolean hasNoMoreData(AlivcVideoListView view) {
        return view.isEnd;
    }

    public static boolean isLoading(AlivcVideoListView view) {
        return view.isLoading;
    }

    public static boolean setLoadingFlag(AlivcVideoListView view, boolean loading) {
        view.isLoading = loading;
        return loading;
    }

    public static boolean isPaused(AlivcVideoListView view) {
        return view.isPause;
    }

    public static boolean isHidden(AlivcVideoListView view) {
        return view.isOnBackground;
    }

    /**
     * Only forwards the request; the loading flag is set separately through setLoadingFlag.
     */
    public static void loadMore(AlivcVideoListView view) {
        if (view.refreshListener != null) {
            view.refreshListener.onLoadMore();
        }
    }

    /**
     * The private playback, page, like and menu operations are exposed below by the same pattern.
     */
    public static void startPlayback(AlivcVideoListView view, int position) {
        view.startPlay(position);
    }

    public static void stopPlayback(AlivcVideoListView view) {
        view.stopPlay();
    }

    public static void updatePlayback(AlivcVideoListView view, int position, boolean next) {
        view.notifyPageSelected(position, next);
    }

    public static void likeVideo(AlivcVideoListView view) {
        view.toggleLike();
    }

    public static void showLongPressMenu(AlivcVideoListView view) {
        view.showMenu();
    }
}
