/*
 * Shows the posts of one label category as floating danmaku inside a pull-to-refresh layout, and
 * opens a chat dialog when a post is tapped. initView, called from onCreateView, wires the loading
 * view, the danmaku helper and the refresh listeners before lazyLoad shows the loading state and
 * fetches page 0. Listener classes get the paging state and the post list through the static
 * accessors at the bottom. onStop, onPause, hiding and opening a dialog make the same call on the
 * danmaku view, and becoming visible or resuming while visible make another.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anbetter.danmuku.DanMuView;
import com.anbetter.danmuku.control.speed.RandomSpeedController;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Post;
import com.dortavio.prinerix.ui.dialog.PostChatDialog;
import com.dortavio.prinerix.ui.view.loadingview.XLoadingView;
import com.dortavio.prinerix.utils.DanMuHelper;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.dortavio.prinerix.utils.NumberUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.DanmuPostClickListener;
import app.ui.listener3.RadarDanmuCompleteListener;
import app.ui.listener3.RadarDismissListener;
import app.ui.listener3.RadarLoadCallback;
import app.ui.listener3.RadarLoadMoreListener;
import app.ui.listener3.RadarPostPlayRunnable;
import app.ui.listener3.RadarRefreshListener;
import app.ui.listener3.RadarRetryClickListener;

import java.util.ArrayList;
import java.util.List;

public class RadarListFragment extends BaseFragment {
    @BindView(R.id.srl_list)
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.danmaku_container_room)
    public DanMuView mDanMuContainerRoom;
    public XLoadingView loadingView;
    public DanMuHelper danMuHelper;
    /**
     * Created empty by loadPosts and read by showDanmaku.
     */
    public List<Post> posts;
    public View rootView;
    /**
     * Changed only through setPageCount.
     */
    public int pageCount = 0;
    /**
     * Label code from setCategory; sent with every fetch.
     */
    public int category = 0;
    /**
     * Next page to fetch: loadPosts resets it to 0, and getAndIncrementPage returns it before
     * adding one.
     */
    public int page = 0;
    public int pageSize = 50;
    public Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_radar_list, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    @Override
    public void lazyLoad() {

        // Uses loadingView, so initView must already have run in onCreateView.
        loadingView.showLoading();
        loadPosts();
    }


    public void dispatchLazyLoad() {
        // Does nothing before pageStarted; after that, autoRefresh fires the refresh listener set
        // in initView.
        if (!pageStarted) return;
        mRefreshLayout.autoRefresh();
    }

    public void initView() {
        loadingView = (XLoadingView) rootView.findViewById(R.id.xlv_root);
        loadingView.setOnRetryClickListener(new RadarRetryClickListener(this));

        danMuHelper = new DanMuHelper(getContext());
        danMuHelper.setPostClickListener(new DanmuPostClickListener(this));
        // The speed controller and completion listener are given to the view before the helper
        // receives it.
        mDanMuContainerRoom.a(new RandomSpeedController(), new RadarDanmuCompleteListener(this));
        danMuHelper.setDanMuView(mDanMuContainerRoom);


        mRefreshLayout.setOnRefreshListener(new RadarRefreshListener(this));

        mRefreshLayout.setOnLoadMoreListener(new RadarLoadMoreListener(this));
    }

    public void showDanmaku() {
        // Nothing to show without the helper or with no posts; after onDestroy the helper is null.
        if (danMuHelper == null || posts == null || posts.size() == 0) return;

        // Each post is shown 50 ms after the previous one, plus a random offset.
        for (int i = 0; i < posts.size(); i++) {
            Post post = posts.get(i);
            // Null posts and posts with empty text are skipped but still use up their index, so
            // the delays of later posts keep their slot. Example: post 3 with a random offset of
            // 20 plays at 3*50+20 = 170 ms.
            if (post == null || TextUtils.isEmpty(post.getPost())) {
                continue;
            }

            // The runnable gets the index, not the post, and is posted to the danmaku view.
            mDanMuContainerRoom.postDelayed(new RadarPostPlayRunnable(this,i), (i * 50) + NumberUtil.randomInt(50));
        }
    }

    public void setCategory(int category, boolean load) {
        this.category = category;
        // RadarFragment passes false, leaving the first fetch to lazyLoad.
        if (load) {
            loadPosts();
        }
    }

    public void loadPosts() {
        if (posts == null) {
            posts = new ArrayList<>();
        }
        // Every call restarts from the first page, so it works as a refresh.
        page = 0;
        BTSweet.getInstance().fetchColdPosts(category, page, pageSize, new RadarLoadCallback(this));
    }

    @Override
    public void onDestroy() {

        // The helper is released before super.onDestroy and nulled, which makes showDanmaku return
        // early.
        if (danMuHelper != null) {
            danMuHelper.release();
            danMuHelper = null;
        }

        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDanMuContainerRoom != null) {
            mDanMuContainerRoom.a();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!pageStarted) return;
        if (isVisibleToUser) {

            if (mDanMuContainerRoom != null) {
                mDanMuContainerRoom.b();
            }

        } else {
            if (mDanMuContainerRoom != null) {
                mDanMuContainerRoom.a();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDanMuContainerRoom != null) {
            mDanMuContainerRoom.a();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Being resumed is not enough: RadarFragment passes onResume to every page, so only a page
        // visible in the hierarchy restarts.
        if (isUserVisibleInHierarchy()) {
            if (mDanMuContainerRoom != null) {
                mDanMuContainerRoom.b();
            }
        }
    }

    public void openPostChat(Post post) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        // Checks run in order: a repeated tap, a missing post, a logged-out user (who is sent to
        // login), and the user's own post.
        if (post == null) return;

        Account account = BTAccount.getInstance().getAccount();
        if (account == null) {
            BTAccount.getInstance().openLogin(getActivity(), "");
            return;
        }

        // Tapping one's own post does nothing.
        if (account.getAccount_id() == post.getAccount_id()) {
            return;
        }

        PostChatDialog dialog = new PostChatDialog(getActivity());
        dialog.setPost(post);
        // The dialog is centred on this page's root view, and the danmaku view gets the same call
        // as in onPause while it is open.
        dialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        if (mDanMuContainerRoom != null) {
            mDanMuContainerRoom.a();
        }
        // The dismiss listener is attached after showing and holds this fragment.
        dialog.setOnDismissListener(new RadarDismissListener(this));
    }

    // Accessors used by the listener classes.
    public static List<Post> getPosts(RadarListFragment fragment) {
        return fragment.posts;
    }

    public static int getPageSize(RadarListFragment fragment) {
        return fragment.pageSize;
    }

    public static int getAndIncrementPage(RadarListFragment fragment) {
        // Post-increment: with page at 0 this returns 0 and leaves page at 1.
        return fragment.page++;
    }

    public static int getPageCount(RadarListFragment fragment) {
        return fragment.pageCount;
    }

    public static int setPageCount(RadarListFragment fragment, int pageCount) {
        // Returns the value it stored so callers can use it inline.
        fragment.pageCount = pageCount;
        return pageCount;
    }

    public static DanMuHelper getDanMuHelper(RadarListFragment fragment) {
        return fragment.danMuHelper;
    }
}
