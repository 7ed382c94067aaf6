/*
 * Shows a vertical list of second-level comments followed by a footer row. It inflates one row per
 * comment and binds its avatar, name, time, content, like count and delete visibility from a
 * Comment2ndBean. populate builds or rebinds rows up to a read limit and always appends the
 * footer, whose "more" state depends on totalCount. refreshComments strips the current footer and
 * repopulates every comment in place, and updateItem rebinds a single row. Taps are handled by
 * separate listener classes that receive this layout and read its context, listener and position
 * through the static accessors, and every removed child reaches recyclePool through the hierarchy
 * listener registered in init.
 */
package com.dortavio.prinerix.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.data.Account;
import com.dortavio.prinerix.trans.data.Comment2ndBean;
import com.dortavio.prinerix.utils.TimeCountUtil;
import com.dortavio.prinerix.utils.UtilSystem;
import com.tlink.prinerix.R;

import app.widget.listener.CommentClickSpan;
import app.widget.listener.CommentLayoutClickListener;
import app.widget.listener.DeleteClickListener;
import app.widget.listener.HeaderClickListener;
import app.widget.listener.LikeClickListener;
import app.widget.listener.ReplyTextClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VerticalCommentLayout extends LinearLayout implements ViewGroup.OnHierarchyChangeListener {

    /**
     * Held in itemClickListener and handed to the listener classes through getItemClickListener.
     */
    public interface CommentItemClickListener {
        void onItemClick(View view, int position);

        void onLikeClick(View view, Comment2ndBean bean, int position);

        void onReplyClick(View view, Comment2ndBean bean, int position);
    }

    public Context context;
    public List<Comment2ndBean> comments;
    public LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Receives every child removed from this layout, footer rows included, via onChildViewRemoved.
     */
    public SimpleWeakObjectPool<View> recyclePool;
    /**
     * Base gap in pixels, computed from 2dp in init; rows after the first get a top margin of 1.2
     * times this.
     */
    public int spacing;

    /**
     * Value supplied by setPosition and handed out through readPosition; the loop variable of the
     * same name in populate shadows it.
     */
    public int position;
    /**
     * Total number of comments available; populate compares it with the read limit to decide
     * whether the footer offers more.
     */
    public int totalCount = 0;

    public CommentItemClickListener itemClickListener;

    /**
     * Compared in bindComment with the signed-in account id; when they match, every row shows its
     * delete button.
     */
    public String accountId;

    public VerticalCommentLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public VerticalCommentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public VerticalCommentLayout(Context context, @Nullable AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        this.context = context;
        init();
    }

    // Accessors used by the listener classes
    public static Context contextOf(VerticalCommentLayout layout) {
        return layout.context;
    }

    public static CommentItemClickListener getItemClickListener(VerticalCommentLayout layout) {
        return layout.itemClickListener;
    }

    public static int readPosition(VerticalCommentLayout layout) {
        return layout.position;
    }

    /**
     * Runs from every constructor: it fixes vertical orientation, computes spacing and registers
     * this layout as its own hierarchy listener so that removals reach recyclePool.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        this.spacing = UtilSystem.dp2px(context, 2f);
        recyclePool = new SimpleWeakObjectPool<>();
        setOnHierarchyChangeListener(this);
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setOnCommentItemClickListener(CommentItemClickListener listener) {
        itemClickListener = listener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Shows rows for the first readLimit comments and then appends a footer. With animated false,
     * every existing child is removed first, so each row is inflated anew. With animated true, a
     * child already at an index is rebound in place and only missing indices get new views.
     * Children past readLimit are removed before the footer goes in at index readLimit. A null
     * list leaves the layout unchanged.
     */
    public void populate(List<Comment2ndBean> comments, int readLimit, boolean animated) {
        if (comments == null) return;

        final int oldChildrenCount = getChildCount();
        final int commentsCount = comments.size();
        this.comments = comments;

        int childrenCount = oldChildrenCount;

        if (!animated) {
            if (childrenCount > 0) {
                removeViewsInLayout(0, childrenCount);
            }
        }

        // Clamp so comments.get never runs past the list; a limit of 5 with 3 comments shows 3
        // rows.
        if (readLimit > commentsCount) {
            readLimit = commentsCount;
        }
        for (int position = 0; position < readLimit; position++) {
            // childrenCount keeps the count from before any removal, so after the non-animated
            // clear getChildAt returns null here and the slot is built anew.
            boolean fromOldChild = position < childrenCount;

            View child = null;
            if (fromOldChild) {
                child = getChildAt(position);
            }

            Comment2ndBean commentBean = comments.get(position);

            if (child == null) {
                // A pooled view only decides the branch; attachChild still inflates a fresh row
                // for the slot.
                child = recyclePool.get();

                if (child == null) {
                    // no old convertView, something indeed new.
                    child = buildCommentView(commentBean, position);

                    // addViewInLayout skips a layout request on each add; the single requestLayout
                    // at the end covers all of them.
                    addViewInLayout(child, position, layoutParamsFor(position), true);
                } else {
                    attachChild(child, commentBean, position);
                }
            } else {
                // exists in some previous view
                rebindChild(child, commentBean, position);
            }
        }

        // Drops children left from a longer earlier list, such as extra rows or an old footer, so
        // the footer lands right after the last comment.
        if (getChildCount() > readLimit) {
            removeViewsInLayout(readLimit, getChildCount() - readLimit);
        }

        //Add more footer
        boolean canReadMore = totalCount > readLimit;
        // The footer is tappable only when more comments exist than are shown: totalCount 10 with
        // readLimit 3 gives the "more" footer, while totalCount 3 gives the "no more" text.
        View more = createMoreFooter(canReadMore);
        addViewInLayout(more, readLimit, layoutParamsFor(readLimit), true);

        requestLayout();
    }

    /**
     * Replaces the data and re-renders every comment. It drops the last child, which populate
     * always makes the footer, then calls populate with the full list in animated mode so existing
     * rows are rebound rather than recreated. Before the first populate there are no children and
     * nothing happens.
     */
    public void refreshComments(List<Comment2ndBean> comments) {
        if (comments == null) return;

        final int oldChildrenCount = getChildCount();
        final int commentsCount = comments.size();
        this.comments = comments;

        int childrenCount = oldChildrenCount;
        if (childrenCount <= 0) {
            return;
        }

        int childToRemove = oldChildrenCount - 1;
        if (childrenCount > 0) {
            removeViewsInLayout(childToRemove, 1);
        }

        //Add more footer
        populate(comments, commentsCount, true);
    }

    /**
     * Rebinds the row at position from the matching list entry; nothing is rebound when position
     * is not below the child count or when the bean or view is null. The list must have an entry
     * at that index, since comments.get runs before the null check.
     */
    public void updateItem(int position, List<Comment2ndBean> comments) {

        final int childrenCount = getChildCount();

        View oldView = null;

        for (int i = 0; i < childrenCount; i++) {
            if (i == position) {
                oldView = getChildAt(i);

                Comment2ndBean commentBean = comments.get(i);

                if (commentBean == null || oldView == null) {
                    break;
                }

                rebindChild(oldView, commentBean, i);
                break;
            }
        }
        requestLayout();
    }

    /**
     * Rewrites content and listeners on the existing view; position plays no part.
     */
    private void rebindChild(View oldView, Comment2ndBean bean, int position) {
        bindComment(oldView, bean);
    }

    /**
     * Inflates and inserts a new row at position; the view passed in is not added.
     */
    private void attachChild(View oldView, Comment2ndBean bean, int position) {
        addViewInLayout(buildCommentView(bean, position), position, layoutParamsFor(position), true);
    }

    private View buildCommentView(Comment2ndBean bean, int position) {
        return createCommentView(bean, position);
    }

    private View createCommentView(Comment2ndBean bean, int position) {
        View view = View.inflate(getContext(), R.layout.item_comment_single_child_new, null);

        bindComment(view, bean);

        return view;
    }

    /**
     * Fills one row from the bean and attaches fresh listeners on each call, so a rebound row
     * drops listeners tied to its earlier bean.
     */
    private void bindComment(View parent, Comment2ndBean bean) {

        RelativeLayout rlCommentGroup = parent.findViewById(R.id.rl_group);

        LinearLayout llLike = parent.findViewById(R.id.ll_like);
        CircleImageView headerImage = parent.findViewById(R.id.iv_header);
        ImageView ivLike = parent.findViewById(R.id.iv_like);
        TextView tvLikeCount = parent.findViewById(R.id.tv_like_count);
        TextView tvName = parent.findViewById(R.id.tv_user_name);
        TextView tvContent = parent.findViewById(R.id.tv_content);
        TextView tvTime = parent.findViewById(R.id.tv_time);
        TextView tvDelete = parent.findViewById(R.id.tv_delete);

        RelativeLayout rlSex = parent.findViewById(R.id.rl_sex);
        ImageView ivSex = parent.findViewById(R.id.iv_sex);
        TextView tvAge = parent.findViewById(R.id.tv_age);

        // The pattern stops at seconds and parse(String) leaves the appended Z unread, so the time
        // is read in the device's default zone. createTime must hold at least 19 characters,
        // because a shorter or null value throws outside the ParseException catch. On a
        // ParseException, tvTime keeps its earlier text, which on a rebound row is the previous
        // comment's time.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date createDate;

        try {
            String time = bean.getCreateTime();
            createDate = sFormatter.parse(time.substring(0, 19)+"Z");

            tvTime.setText(TimeCountUtil.formatTimeAgo(createDate));

        } catch (ParseException e) {
            // no update
        }

        Glide.with(context)
                .asBitmap()
                .placeholder(R.drawable.ic_header)
                .load(new MyGlideUrl(bean.getHeadImg()))
                .into(headerImage);

        // Delete shows when the account id stored on this layout or the comment's author matches
        // the signed-in account. Other rows use INVISIBLE, so the view keeps its space. With no
        // signed-in account, the previous visibility stays.
        BTAccount btAccount = BTAccount.getInstance();
        Account account = btAccount.getAccount();
        if (account != null) {

            if (TextUtils.equals(accountId, Long.toString(account.getAccount_id()))) {
                tvDelete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.getUserId(), Long.toString(account.getAccount_id()))) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.INVISIBLE);
            }
        }

        // The like icon always stays hidden; only the count shows, and only when it is above zero.
        ivLike.setVisibility(View.GONE);
        tvLikeCount.setVisibility(View.GONE);
        ivLike.setImageResource(bean.getIsLike() == 0 ? R.drawable.ic_unlike : R.drawable.ic_like);
        tvLikeCount.setText(bean.getLikeCount()+"");
        tvLikeCount.setVisibility(bean.getLikeCount() > 0 ? View.VISIBLE : View.GONE);

        TextMovementMethods movementMethod = new TextMovementMethods();
        // Plain comments get no movement method. Replies get a span on the replied-to name plus
        // the movement method that makes that span respond to taps.
        if (bean.getIsReply() == 0) {
            tvContent.setText(bean.getContent());
            tvContent.setMovementMethod(null);
        } else {

            tvContent.setText(buildReplySpan(bean.getReplyUserName(),
                    bean.getReplyUserId(), bean.getContent()));
            tvContent.setMovementMethod(movementMethod);
        }
        // The same movement method instance goes to the text listener, even for plain comments,
        // where it is not installed on the view.
        tvContent.setOnClickListener(new ReplyTextClickListener(this, movementMethod, rlCommentGroup));
        tvName.setText(bean.getUserName());

        ivSex.setImageResource(bean.getSex() == 1 ? R.drawable.ic_male : R.drawable.ic_female);

        tvAge.setTextColor(bean.getSex() == 1 ? context.getResources().getColor(R.color.colorWhite) : context.getResources().getColor(R.color.colorWhite));
        tvAge.setText(bean.getAge()+"");

        headerImage.setOnClickListener(new HeaderClickListener(this, bean));
        rlCommentGroup.setOnClickListener(new app.widget.listener.CommentItemClickListener(this, bean));
        llLike.setOnClickListener(new LikeClickListener(this, bean));

        tvDelete.setOnClickListener(new DeleteClickListener(this, bean));
    }

    /**
     * Builds the trailing row; its tap listener is attached only when canRead is true, so the "no
     * more" footer does nothing when tapped.
     */
    private View createMoreFooter(boolean canRead) {
        //ll_group, iv_more, tv_more
        View view = View.inflate(getContext(), R.layout.item_comment_new_more, null);

        LinearLayout llGroup = view.findViewById(R.id.ll_group);

        if (canRead) {
            llGroup.setOnClickListener(new CommentLayoutClickListener(this));
        }

        ImageView ivMore = view.findViewById(R.id.iv_more);
        ivMore.setVisibility(canRead ? View.VISIBLE : View.GONE);

        TextView tvMore = view.findViewById(R.id.tv_more);
        tvMore.setText(canRead ? context.getString(R.string.str_comment_more) : context.getString(R.string.str_comment_nomore));

        return view;
    }

    /**
     * Returns one LayoutParams instance shared by every child. topMargin is set for positions
     * after the first and never reset, so once a later row has been placed, index 0 carries the
     * same margin. If spacing were 4 px, the margin would be (int) 4.8 = 4 px.
     */
    private LinearLayout.LayoutParams layoutParamsFor(int position) {
        if (itemLayoutParams == null) {
            itemLayoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        if (comments != null && position > 0) {
            itemLayoutParams.topMargin = (int) (spacing * 1.2f);
        }

        return itemLayoutParams;
    }

    /**
     * Formats the localized reply prefix followed by name and content, as prefix + " Amy : hi".
     * The click span starts at fixed index 2 and covers the name plus one more character, so it
     * lines up with the name only when the prefix is a single character; the name "Amy" gives a
     * span from 2 to 6. An empty or null name adds no span.
     */
    public SpannableString buildReplySpan(String replyUserName, String replyUserId, String replyContent) {

        StringBuilder builder = new StringBuilder();
        builder.append(context.getString(R.string.str_comment_reply))
                .append(" %s : %s");
        String text = String.format(builder.toString(), replyUserName, replyContent);
        SpannableString spannableString = new SpannableString(text);

        int end = 2;
        if (!TextUtils.isEmpty(replyUserName)) {
            end += replyUserName.length() + 1;
            CommentClickSpan clickSpan = new CommentClickSpan(this);
            spannableString.setSpan(clickSpan, 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Every removed child, rows and footers alike, goes into the pool; both the non-animated
        // clear in populate and the footer removal in refreshComments feed it.
        recyclePool.put(child);
    }

}
