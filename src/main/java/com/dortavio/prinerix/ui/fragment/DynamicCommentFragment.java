/*
 * Shows a paged list of comments and their replies for one item, fetched through BTMarket, and
 * lets the user reply or delete through dialogs. onCreateView binds the views and builds the
 * adapter. lazyLoad, or setItemInfo with refresh set, loads the first page, and reaching the
 * list's end asks for more through onLoadMoreRequested. Network results go to separate callback
 * objects that get this fragment and reach its state through the static helpers at the bottom. The
 * positions stored in each bean are renumbered only by assignCommentPositions, which also hands
 * the list to the adapter again.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.dortavio.prinerix.BaseApplication;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.adapter.CommentAdapter;
import com.dortavio.prinerix.ui.dialog.InputTextMsgDialog;
import com.dortavio.prinerix.ui.dialog.PromptWindow;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;
import com.tlink.prinerix.R;

import app.core.ui.common.listener.CommentChildClickListener;
import app.ui.listener3.CommentDeleteClickListener;
import app.ui.listener3.CommentListCallback;
import app.ui.listener3.CommentLoadMoreCallback;
import app.ui.listener3.CommentPostCallback;
import app.ui.listener3.CommentReloadCallback;
import app.ui.listener3.CommentReplyCallback;
import app.ui.listener3.CommentSendListener;
import app.ui.listener3.PromptDismissListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentFragment extends BaseFragment implements VerticalCommentLayout.CommentItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public Unbinder unbinder;
    @BindView(R.id.rl_noresult)
    public RelativeLayout mNoresultRl;
    @BindView(R.id.rv_lists)
    public RecyclerView mListRv;
    public View rootView;
    public CommentAdapter mAdapter;
    /**
     * Shared by reference with the adapter through setNewData; an index into this list is the
     * position that reply and post calls use.
     */
    public List<Comment1stBean> comment1stBeans = new ArrayList<>();
    /**
     * Zero-based page of top-level comments last requested; refreshComments resets it and only
     * nextPage advances it.
     */
    public int page = 0;
    public int pageSize = 10;
    public long itemId;
    public String itemTitle;
    /**
     * Once true, loadMore makes no more requests until refreshComments clears it.
     */
    public boolean loadFinished = false;
    public boolean loading = false;
    /**
     * Rebuilt on every openReplyDialog call because dismissInputDialog sets it to null first.
     */
    public InputTextMsgDialog inputDialog;
    /**
     * Pixel top of the tapped item view, kept so callbacks can read it through getTopOffset.
     */
    public int topOffset;

    /**
     * Hides and cancels the current dialog, then drops it so the next openReplyDialog builds one
     * with a fresh hint and listener.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Expects inputDialog to be non-null; it is called only from openReplyDialog after a dialog is
     * created.
     */
    private void showInputDialog() {
        inputDialog.show();
    }

    /**
     * Stores each top-level comment's index on it, and stores on every reply both that parent
     * index and the reply's own index. For example, the third comment with two replies gets
     * position 2, and its replies get position 2 with child positions 0 and 1.
     */
    private void assignCommentPositions() {
        int size = comment1stBeans.size();
        for (int i = 0; i < size; i++) {
            Comment1stBean bean1 = comment1stBeans.get(i);
            bean1.setPosition(i);
            List<Comment2ndBean> list2 = bean1.getComment2ndBeans();
            if (list2 != null && !list2.isEmpty()) {
                int size2 = list2.size();
                for (int j = 0; j < size2; j++) {
                    Comment2ndBean bean2 = list2.get(j);
                    bean2.setPosition(i);
                    bean2.setChildPosition(j);
                }
            }
        }
        mAdapter.setNewData(comment1stBeans);
    }

    @Override
    public void lazyLoad() {
        refreshComments();
    }

    public boolean setLoading() {
        return loading;
    }

    /**
     * Must run after ButterKnife binding because it uses mListRv; passing the RecyclerView to
     * setOnLoadMoreListener is what makes onLoadMoreRequested fire near the end of the list.
     */
    public void initView() {
        mAdapter = new CommentAdapter(this);
        mAdapter.setNewData(comment1stBeans);
        mAdapter.setAccountId(itemTitle);
        mListRv.setHasFixedSize(true);
        mListRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListRv.setItemAnimator(new DefaultItemAnimator());
        mAdapter.removeAllFooterView();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(this, mListRv);
        mListRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new CommentChildClickListener(this));
    }

    public void initData() {

    }

    /**
     * Requests whatever page already holds; this method does not advance it.
     */
    public void loadMore() {
        if (loadFinished) {
            // When every page is loaded, no request is sent and the adapter's load-more state is
            // ended instead.
            mAdapter.loadMoreEnd(false);
            return;
        }
        BTMarket.getInstance().fetchCreationComments(itemId, page, pageSize, new CommentLoadMoreCallback(this));
    }

    /**
     * Starts over at the first page and reopens paging; the results go to CommentListCallback
     * rather than to the load-more callback.
     */
    public void refreshComments() {
        loadFinished = false;
        page = 0;
        BTMarket.getInstance().fetchCreationComments(itemId, page, pageSize, new CommentListCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic_comment, null);
        // Binding has to come before initView, which uses the bound RecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    public void onItemClick(View itemView, final int commentPos) {
        // Uses the number of replies already held as the offset, so a comment showing 3 replies
        // asks for up to pageSize replies starting at 3. getComment2ndBeans must be non-null here,
        // since its size is read directly.
        final Comment1stBean bean = comment1stBeans.get(commentPos);
        final List<Comment2ndBean> list2 = bean.getComment2ndBeans();
        final int origSize = list2.size();
        BTMarket.getInstance().fetchCommentReplies(bean.getId(), origSize, pageSize, new CommentReplyCallback(this, bean, origSize, list2));
    }

    @Override
    public void onLikeClick(View itemView, Comment2ndBean dataBean, int position) {
        // Opens the input dialog in reply mode, aimed at the given second-level comment.
        openReplyDialog(itemView, true, dataBean, position);
    }

    @Override
    public void onReplyClick(View itemView, final Comment2ndBean dataBean, final int position) {
        // Asks for confirmation before deleting the given second-level comment.
        showDeleteDialog(true, dataBean, position);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) {
        }
    }

    /**
     * Can be called before the view exists; in that case the adapter is not there yet, and
     * initView applies itemTitle when it creates one.
     */
    public void setItemInfo(long id, String title, boolean refresh) {
        itemId = id;
        itemTitle = title;
        if (mAdapter != null) {
            mAdapter.setAccountId(itemTitle);
        }
        if (refresh) {
            refreshComments();
        }
    }

    public void openReplyDialog(View itemView, final boolean isReply, Comment2ndBean dataBean, final int position) {
        dismissInputDialog();
        if (itemView != null) {
            // Scrolls the list by the tapped item's top offset, moving that item toward the top of
            // the list.
            topOffset = itemView.getTop();
            scrollListBy(topOffset);
        }
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(getActivity(), R.style.dialog_center);
            // Reply mode names the reply's author. Otherwise a negative position means a new
            // top-level comment, and a non-negative one replies to that top-level comment's
            // author.
            if (isReply) {
                inputDialog.setHint(getString(R.string.str_comment_reply) + " " + dataBean.getUserName() + " : ");
            } else {
                if (position < 0) {
                    inputDialog.setHint(getString(R.string.str_leave_your_comment));
                } else {
                    inputDialog.setHint(getString(R.string.str_comment_reply) + " " + comment1stBeans.get(position).getUserName() + " : ");
                }
            }
            inputDialog.setSendListener(new CommentSendListener(this, isReply, dataBean, position));
        }
        showInputDialog();
    }

    public void scrollListBy(int dis) {
        try {
            // Exceptions from smoothScrollBy are printed and swallowed, so a failed scroll does
            // not stop the dialog from opening.
            mListRv.smoothScrollBy(0, dis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void postReply(boolean isReply, Comment2ndBean dataBean, int position, String commentContent) {
        // A non-negative position posts under that top-level comment, with the reply's id as
        // target in reply mode or "0" otherwise. A negative position posts a new top-level comment
        // with "0" for both ids and reloads through CommentReloadCallback.
        if (position >= 0) {
            BTMarket.getInstance().postCreationComment(itemId, commentContent, comment1stBeans.get(position).getId(), isReply ? dataBean.getId() : "0", new CommentPostCallback(this, position));
        } else {
            BTMarket.getInstance().postCreationComment(itemId, commentContent, "0", "0", new CommentReloadCallback(this));
        }
    }

    private void showDeleteDialog(final boolean isReply, final Comment2ndBean dataBean, final int position) {
        // Built on the application context and shown centered over rootView; the OK and cancel
        // actions go to listener objects that hold this dialog.
        PromptWindow dialog = new PromptWindow(BaseApplication.getInstance());
        dialog.showTitle(getString(R.string.str_tips));
        dialog.showContent(getString(R.string.str_delete_comment_tips));
        dialog.showOkButton(getString(R.string.str_confirm));
        dialog.showCancelButton(getString(R.string.str_cancel));
        dialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        dialog.getOkButton().setOnClickListener(new CommentDeleteClickListener(this, dialog, isReply, dataBean, position));
        dialog.getCancelButton().setOnClickListener(new PromptDismissListener(this, dialog));
    }

    // Accessors used by the listener classes.
    public static CommentAdapter getAdapter(DynamicCommentFragment fragment) {
        return fragment.mAdapter;
    }

    public static List<Comment1stBean> getComment1stBeans(DynamicCommentFragment fragment) {
        return fragment.comment1stBeans;
    }

    public static long getItemId(DynamicCommentFragment fragment) {
        return fragment.itemId;
    }

    public static int getPageSize(DynamicCommentFragment fragment) {
        return fragment.pageSize;
    }

    public static int getTopOffset(DynamicCommentFragment fragment) {
        return fragment.topOffset;
    }

    /**
     * Returns the value it stores, as setLoading below does.
     */
    public static boolean setLoadFinished(DynamicCommentFragment fragment, boolean value) {
        fragment.loadFinished = value;
        return value;
    }

    // Accessors used by the listener classes.
    public static void deleteComment(DynamicCommentFragment fragment, boolean isReply, Comment2ndBean dataBean, int position) {
        fragment.showDeleteDialog(isReply, dataBean, position);
    }

    /**
     * Pre-increments, so a fragment on page 0 stores and returns 1.
     */
    public static int nextPage(DynamicCommentFragment fragment) {
        return ++fragment.page;
    }

    public static void refreshPositions(DynamicCommentFragment fragment) {
        fragment.assignCommentPositions();
    }

    public static void sendReply(DynamicCommentFragment fragment, boolean isReply, Comment2ndBean dataBean, int position, String content) {
        fragment.postReply(isReply, dataBean, position, content);
    }

    // Accessors used by the listener classes.
    public static boolean setLoading(DynamicCommentFragment fragment, boolean value) {
        fragment.loading = value;
        return value;
    }
}
