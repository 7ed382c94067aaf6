/*
 * Connects the detail screen's views to the fields of a DynamicDetailActivity and wires seven
 * clickable views to listener objects. The constructor looks up each view by resource ID inside a
 * source view and assigns it to the matching activity field. For each clickable view it also keeps
 * the view in a field of its own and installs a listener built from this binding and the activity.
 * unbind reverses this: it clears the activity fields, then detaches and drops the seven kept
 * views, and it may run only once per binding.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.tlink.prinerix.R;

import app.ui.listener.DynamicDetailMoreListener;
import app.ui.listener.DynamicDetailCommentListener;
import app.ui.listener.DynamicDetailChatListener;
import app.ui.listener.DynamicDetailHeadListener;
import app.ui.listener.DynamicThumbClickListener;
import app.ui.listener.DynamicCommentClickListener;
import app.ui.listener.DetailLikeClickListener;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public DynamicDetailActivity target;

  /**
   * This field and the next six hold the views that get click listeners, so unbind can remove each
   * listener without looking the view up again.
   */
  public View moreView;

  public View commentEditView;

  public View chatView;

  public View headView;

  public View thumbView;

  public View commentView;

  public View likeView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // With no source view given, lookups search the window's decor view, so every ID must already
    // be in the activity's inflated content when this runs, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast into the activity field
    // and the listener setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the ID is not found under source and
    // also fails if the view has another type; the quoted string names the field in that message,
    // so a view missing from the layout fails here at binding time rather than later as a null
    // field.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type with this ID is accepted.
    target.mChildView = Utils.findRequiredView(source, R.id.child_view, "field 'mChildView'");
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // This ID and the one for mContentTv come from io.rong.imkit's R class instead of the app's
    // own, so the layout must contain views with those IDs.
    target.mTitleTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Clickable views follow three steps: look up the view untyped, cast it into the activity
    // field, then keep the untyped reference in a binding field and attach a listener. The
    // description names both the field and the handler method, so an error for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mMoreIv' and method 'onMore'");
    target.mMoreIv = Utils.castView(view, R.id.iv_more, "field 'mMoreIv'", ImageView.class);
    moreView = view;
    // Each listener is constructed once per binding and receives both this binding and the
    // activity.
    view.setOnClickListener(new DynamicDetailMoreListener(this, target));
    // This view and rl_comment both name onComment in their descriptions but are given different
    // listener classes.
    view = Utils.findRequiredView(source, R.id.rl_comment_edit, "field 'mCommentEditRl' and method 'onComment'");
    target.mCommentEditRl = Utils.castView(view, R.id.rl_comment_edit, "field 'mCommentEditRl'", RelativeLayout.class);
    commentEditView = view;
    view.setOnClickListener(new DynamicDetailCommentListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'mChatBtn' and method 'onChat'");
    target.mChatBtn = Utils.castView(view, R.id.btn_chat, "field 'mChatBtn'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DynamicDetailChatListener(this, target));
    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mHeadIv' and method 'onHead'");
    target.mHeadIv = Utils.castView(view, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DynamicDetailHeadListener(this, target));
    target.mOnlineIv = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'mOnlineIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
    target.mCustomTv = Utils.findRequiredViewAsType(source, R.id.tv_custom_tag, "field 'mCustomTv'", TextView.class);
    target.mBeautyTv = Utils.findRequiredViewAsType(source, R.id.tv_beauty_tag, "field 'mBeautyTv'", TextView.class);
    target.mFaceTv = Utils.findRequiredViewAsType(source, R.id.tv_face_tag, "field 'mFaceTv'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSexIv'", ImageView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAgeTv'", TextView.class);
    target.mSexRl = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mSexRl'", RelativeLayout.class);
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTopRl'", RelativeLayout.class);
    target.mHeadIvSmall = Utils.findRequiredViewAsType(source, R.id.iv_head_small, "field 'mHeadIvSmall'", ImageView.class);
    target.mNickNameTvSmall = Utils.findRequiredViewAsType(source, R.id.tv_nickname_small, "field 'mNickNameTvSmall'", TextView.class);
    target.mPlaceRl = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mPlaceRl'", RelativeLayout.class);
    target.mPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mPlaceTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    // Typed as ExpandableTextView, so a plain TextView with this ID would fail the cast.
    target.mContentTv = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_content, "field 'mContentTv'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_thumb, "field 'mThumbRl' and method 'onThumb'");
    target.mThumbRl = Utils.castView(view, R.id.rl_thumb, "field 'mThumbRl'", RelativeLayout.class);
    thumbView = view;
    view.setOnClickListener(new DynamicThumbClickListener(this, target));
    target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mThumbIv'", ImageView.class);
    target.mVideoRl = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mVideoRl'", RelativeLayout.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", FrameLayout.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverIv'", ImageView.class);
    target.mDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mDurationTv'", TextView.class);
    target.mImageRl = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'mImageRl'", RelativeLayout.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mImageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'mCommentRl' and method 'onComment'");
    target.mCommentRl = Utils.castView(view, R.id.rl_comment, "field 'mCommentRl'", RelativeLayout.class);
    commentView = view;
    view.setOnClickListener(new DynamicCommentClickListener(this, target));
    target.mCommentIv = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mCommentIv'", ImageView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_like, "field 'mLikeRl' and method 'onLike'");
    target.mLikeRl = Utils.castView(view, R.id.rl_like, "field 'mLikeRl'", RelativeLayout.class);
    likeView = view;
    view.setOnClickListener(new DetailLikeClickListener(this, target));
    target.mLikeIv = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mLikeIv'", ImageView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mLikeTv'", TextView.class);
    // The last five lookups cover the header panel and the tab bar with its layout and pager; none
    // of them get listeners here.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referring to the activity while
    // the local copy is still used below.
    this.target = null;

    // Every field set in the constructor is reset to null here so the activity does not keep views
    // after unbinding; a field added to the constructor needs a matching line in this list.
    target.mRootView = null;
    target.mChildView = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mMoreIv = null;
    target.mCommentEditRl = null;
    target.mChatBtn = null;
    target.mHeadRl = null;
    target.mHeadIv = null;
    target.mOnlineIv = null;
    target.mNickNameTv = null;
    target.mCustomTv = null;
    target.mBeautyTv = null;
    target.mFaceTv = null;
    target.mVipIv = null;
    target.mSexIv = null;
    target.mAgeTv = null;
    target.mSexRl = null;
    target.mTopRl = null;
    target.mHeadIvSmall = null;
    target.mNickNameTvSmall = null;
    target.mPlaceRl = null;
    target.mPlaceTv = null;
    target.mTimeTv = null;
    target.mContentTv = null;
    target.mThumbRl = null;
    target.mThumbIv = null;
    target.mVideoRl = null;
    target.mPlayerContainer = null;
    target.mCoverIv = null;
    target.mDurationTv = null;
    target.mImageRl = null;
    target.mImageRv = null;
    target.mCommentRl = null;
    target.mCommentIv = null;
    target.mCommentTv = null;
    target.mLikeRl = null;
    target.mLikeIv = null;
    target.mLikeTv = null;
    target.mAppBar = null;
    target.mHeaderPanel = null;
    target.mTabBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed from the kept views before the references are dropped; otherwise the
    // views would keep pointing at listeners that hold this binding and the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    headView.setOnClickListener(null);
    headView = null;
    thumbView.setOnClickListener(null);
    thumbView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
