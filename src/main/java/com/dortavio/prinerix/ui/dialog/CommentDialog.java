/*
 * Shows a bottom sheet listing one item's first-level comments, each with its replies. It lets the
 * user page through them, open an input box to post a comment or reply, load more replies, and act
 * on a comment by id. loadComments sets the item and requests page 0, and later pages come through
 * onLoadMoreRequested, the adapter's load-more hook. Network calls go through the BTMarket
 * singleton, each with a callback object built from this dialog. The public fields and static
 * helpers expose the shared list, adapter, paging flags and offsets. assignPositions rewrites the
 * indexes stored on each comment and reply so they match list order.
 */
package com.dortavio.prinerix.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.Comment1stBean;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.ui.adapter.CommentAdapter;
import com.dortavio.prinerix.ui.view.VerticalCommentLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tlink.prinerix.R;

import app.dialog.callback.CommentLoader;
import app.dialog.callback.CommentPostCallback;
import app.dialog.callback.CommentLikeCallback;
import app.dialog.callback.CommentListResponse;
import app.dialog.callback.CommentReplyResponse;
import app.dialog.callback.CommentDismissListener;
import app.dialog.callback.CommentNewClickListener;
import app.dialog.callback.CommentItemChildClickListener;
import app.dialog.callback.CommentSheetCallback;
import app.dialog.callback.CommentListResponse2;
import app.dialog.callback.CommentTextSendListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for taps inside each comment's reply layout and for the adapter's
 * load-more requests.
 */
public class CommentDialog extends BottomSheetDialog implements VerticalCommentLayout.CommentItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Held weakly; inflation, the screen height and the input-box hint strings all read the
     * context through contextRef.get().
     */
    public WeakReference<Context> contextRef;

    //一级评论列表
    public List<Comment1stBean> comments;
    /**
     * Built in initContentView and given the comments list; its child-click and load-more
     * listeners lead back into this dialog.
     */
    public CommentAdapter adapter;
    public RecyclerView recyclerView;

    public RelativeLayout commentLayout;       // 弹出评论输入框
    /**
     * Rebuilt for every input request: dismissInputDialog sets it to null, so showInputDialog
     * creates a new one with the hint and send listener for the current target.
     */
    public InputTextMsgDialog inputDialog;
    public TextView noResultView;
    public ImageView closeButton;

    public String itemId;              // item id
    public String itemName;
    public float slideOffset = 0f;     //滑动偏移量
    /**
     * Set in showInputDialog to the tapped view's top, and also used there as the scroll distance.
     */
    public int topOffset;              //滚动的距离

    //分页加载
    public int page = 0;               //加载分页
    /**
     * Used both as the first-level page size and as the reply batch size in onItemClick.
     */
    public int pageSize = 10;
    /**
     * When true, onLoadMoreRequested ends loading instead of fetching; loadComments resets it to
     * false.
     */
    public boolean noMoreData = false; //是否有更多数据
    public boolean loading = false;   //数据加载中

    /**
     * contextRef and comments must be set before initialize, because inflation reads the context
     * and the adapter is given the comments list.
     */
    public CommentDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        getWindow().setWindowAnimations(R.style.BottomShowAnimation);
        contextRef = new WeakReference<>(context);
        comments = new ArrayList<>();
        initialize();
    }

    /**
     * These static helpers only forward to the instance's private methods or read and write its
     * fields, for code that holds a dialog reference.
     */
    public static void requestInputDialog(CommentDialog dialog, View view, boolean isChildReply, Comment2ndBean bean, int position) {
        dialog.showInputDialog(view, isChildReply, bean, position);
    }

    public static int getTopOffset(CommentDialog dialog) {
        return dialog.topOffset;
    }

    public static RecyclerView getRecyclerView(CommentDialog dialog) {
        return dialog.recyclerView;
    }

    public static String getItemId(CommentDialog dialog) {
        return dialog.itemId;
    }

    public static String getItemName(CommentDialog dialog) {
        return dialog.itemName;
    }

    public static List<Comment1stBean> getComments(CommentDialog dialog) {
        return dialog.comments;
    }

    public static float getSlideOffset(CommentDialog dialog) {
        return dialog.slideOffset;
    }

    public static int getPageSize(CommentDialog dialog) {
        return dialog.pageSize;
    }

    // 返回当前分页后加一
    public static int incrementPage(CommentDialog dialog) {
        // Post-increment: with page at 0 the call returns 0 and leaves page at 1.
        return dialog.page++;
    }

    public static TextView getNoResultView(CommentDialog dialog) {
        return dialog.noResultView;
    }

    public static void refreshPositions(CommentDialog dialog) {
        dialog.assignPositions();
    }

    public static CommentAdapter getAdapter(CommentDialog dialog) {
        return dialog.adapter;
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setNoMoreData(CommentDialog dialog, boolean noMoreData) {
        dialog.noMoreData = noMoreData;
        return noMoreData;
    }

    public static void sendComment(CommentDialog dialog, boolean isChild, Comment2ndBean bean, int position, String content) {
        dialog.postComment(isChild, bean, position, content);
    }

    /**
     * Follows the same set-and-return pattern as setNoMoreData; isLoading reads this flag.
     */
    public static boolean setLoading(CommentDialog dialog, boolean loading) {
        dialog.loading = loading;
        return loading;
    }

    public static void requestLikeComment(CommentDialog dialog, boolean isChild, Comment2ndBean bean, int position) {
        dialog.likeComment(isChild, bean, position);
    }

    public static float setSlideOffset(CommentDialog dialog, float slideOffset) {
        dialog.slideOffset = slideOffset;
        return slideOffset;
    }

    /**
     * Dismisses only if the box is visible, but always cancels it and drops the reference, so the
     * next showInputDialog starts from null.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing())
                inputDialog.dismiss();
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    private int getScreenHeight() {
        return contextRef.get().getResources().getDisplayMetrics().heightPixels;
    }

    private void initialize() {
        initContentView();
        configureWindow();
    }

    private void initContentView() {
        Context context = contextRef.get();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null, false);
        noResultView = contentView.findViewById(R.id.tv_noresult);
        closeButton = contentView.findViewById(R.id.dialog_bottomsheet_iv_close);           //关闭对话框按钮监听
        recyclerView = contentView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        commentLayout = contentView.findViewById(R.id.rl_comment);

        closeButton.setOnClickListener(new CommentDismissListener(this));
        commentLayout.setOnClickListener(new CommentNewClickListener(this));  //弹出评论输入框

        adapter = new CommentAdapter(this);
        // The adapter receives this dialog's own list, and assignPositions later passes the same
        // list again to rebind it.
        adapter.setNewData(comments);      //每次都是加载新的数据

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        // Binding load-more to recyclerView lets the adapter call onLoadMoreRequested when the end
        // of the list is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new CommentItemChildClickListener(this));

        setContentView(contentView);

        // The bottom-sheet parent looked up here exists only after setContentView has placed the
        // content in the dialog, so this must follow it.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // A peek height equal to the screen height makes the sheet open at full height.
        mDialogBehavior.setPeekHeight(getScreenHeight());
        mDialogBehavior.setBottomSheetCallback(new CommentSheetCallback(this,mDialogBehavior));
    }

    private void configureWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();     // 获取对话框当前的参数值
        // -1 is MATCH_PARENT, so the window spans the screen width.
        p.width = -1;
        p.height = -2;//WRAP_CONTENT
        getWindow().setAttributes(p);                                   // 设置生效
        setCanceledOnTouchOutside(true);                                // 点击外部Dismiss Dialog
    }

    private void showInputWindow() {
        inputDialog.show();
    }

    /**
     * 设置一级、二级评论的新数组下标
     */
    private void assignPositions() {
        // Each first-level comment gets its list index, and each reply gets its parent's index
        // plus its own index. With [A, B], where B has replies [x, y], the result is A=0, B=1,
        // x=(1,0), y=(1,1). Reply lists that are null or empty are skipped.
        int len = comments.size();
        for (int position = 0; position < len; position++) {
            Comment1stBean c1 = comments.get(position);
            c1.setPosition(position);
            List<Comment2ndBean> c2s = c1.getComment2ndBeans();
            if (c2s != null && !c2s.isEmpty()) {
                int len2 = c2s.size();
                for (int i = 0; i < len2; i++) {
                    Comment2ndBean c2 = c2s.get(i);
                    c2.setPosition(position);
                    c2.setChildPosition(i);
                }
            }
        }
        adapter.setNewData(comments);                        //更新下标
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Scrolls vertically only; any exception from the RecyclerView is printed and swallowed.
     */
    public void scrollRecyclerBy(int offset){
        try {
            recyclerView.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // loadMoreEnd(false) keeps the adapter's end-of-list footer visible rather than hiding it.
        if (noMoreData) {                        // 无更多评论
            adapter.loadMoreEnd(false);
        } else {
            // Requests whatever page currently holds; this method does not advance page itself.
            BTMarket.getInstance().fetchFirstLevelComments(itemId, page, pageSize, new CommentListResponse(this));
        }
    }

    @Override
    public void show() {
        // Each showing starts with zero slide offset, whatever a previous drag left behind.
        this.slideOffset = 0f;
        super.show();
    }

    // 弹出回复输入框
    @Override
    public void onLikeClick(View view, Comment2ndBean b, int i) {
        // Opens the input box in child-reply mode for reply b at index i.
        showInputDialog(view, true, b, i);
    }

    /**
     * The second argument is stored as itemName and given to the adapter as its account id. Paging
     * restarts at page 0 with a different callback class from load-more, and comments is not
     * cleared here.
     */
    public void loadComments(String itemId, String accountId) {
        this.itemId = itemId;
        this.itemName = accountId;
        adapter.setAccountId(itemName);

        noMoreData = false;
        page = 0;
        BTMarket.getInstance().fetchFirstLevelComments(this.itemId, page, pageSize, new CommentListResponse2(this));
    }

     // 弹出评论输入框
    private void showInputDialog(View commentView, boolean isChildRelpy, Comment2ndBean cc, int p) {
        // Always clears the previous input box first, so the null check below always passes and
        // the box is rebuilt for this target.
        dismissInputDialog();

        if (commentView != null) {
            // getTop is measured within the view's parent; the list then scrolls by that many
            // pixels.
            topOffset = commentView.getTop();
            scrollRecyclerBy(topOffset);
        }

        if (inputDialog == null) {
            Context context = contextRef.get();
            inputDialog = new InputTextMsgDialog(context, R.style.dialog_center);
            // The hint names the reply's author in child-reply mode. When p < 0 it prompts for a
            // new top-level comment; otherwise it names the author of first-level comment p. cc is
            // only dereferenced in child-reply mode, so it may be null otherwise.
            if (isChildRelpy) {
                inputDialog.setHint(context.getString(R.string.str_comment_reply) + " " + cc.getUserName() + " : ");
            } else {
                if (p < 0) {
                    inputDialog.setHint(context.getString(R.string.str_leave_your_comment));
                } else {
                    Comment1stBean c1 = comments.get(p);
                    inputDialog.setHint(context.getString(R.string.str_comment_reply) + " " + c1.getUserName() + " : ");
                }
            }
            // The send listener captures the reply mode, the reply and the index for this target.
            inputDialog.setSendListener(new CommentTextSendListener(this, isChildRelpy, cc, p));
        }
        showInputWindow();
    }

    private void postComment(boolean isChild, Comment2ndBean cc, int p, String content) {
        // p >= 0 posts under first-level comment p, with the reply's id as the second id in child
        // mode or "0" otherwise. p < 0 posts a top-level comment with both ids "0". For example,
        // replying to reply r under comment 2 sends (comments[2].id, r.id).
        if (p >= 0) {
            Comment1stBean c1 = comments.get(p);
            BTMarket.getInstance().postReply(itemId, content, c1.getId(),
                    isChild ? cc.getId() : "0", new CommentLoader(this, p));
        } else {
            BTMarket.getInstance().postReply(itemId, content, "0", "0", new CommentPostCallback(this));
        }
    }

    private void likeComment(boolean isChild, Comment2ndBean cc, int p) {
        // Takes the reply's id in child mode, or else the id of first-level comment p, and parses
        // it as a long. A non-numeric id throws NumberFormatException before any request is sent.
        String commentId = isChild ? cc.getId() : comments.get(p).getId();
        BTMarket.getInstance().deleteComment(Long.parseLong(commentId), new CommentLikeCallback(this, isChild, p, cc));
    }

    // 加载更多二级评论
    @Override
    public void onItemClick(View view, int position) {
        // The number of replies already held becomes the offset. With 3 replies loaded and
        // pageSize 10, the request asks for 10 starting at offset 3; the callback gets the parent,
        // that offset and the same reply list.
        Comment1stBean c1 = comments.get(position);
        List<Comment2ndBean> c2s = c1.getComment2ndBeans();
        int offset = c2s.size();
        BTMarket.getInstance().fetchCommentReplies(c1.getId(), offset, pageSize, new CommentReplyResponse
                (this,c1,offset,c2s));
    }

    @Override
    public void onReplyClick(View view, Comment2ndBean c, int position) {
        // Runs likeComment in child mode for reply c under first-level index position.
        likeComment(true, c, position);
    }
}
