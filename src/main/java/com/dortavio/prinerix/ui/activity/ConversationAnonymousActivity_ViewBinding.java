/*
 * Binds ConversationAnonymousActivity's views from a root view and wires the like and more clicks
 * to listener objects that call onLike and onMore. unbind reverses all of this and can run only
 * once.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.ConversationLikeClickListener;
import app.ui.listener.ConversationMoreClickListener;

import io.rong.imkit.R;

public class ConversationAnonymousActivity_ViewBinding implements Unbinder {
  public ConversationAnonymousActivity target;

  public View likeView;
  public View moreView;

  @UiThread
  public ConversationAnonymousActivity_ViewBinding(ConversationAnonymousActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationAnonymousActivity_ViewBinding(
      ConversationAnonymousActivity target, View source) {
    this.target = target;

    // tv_title is taken from the imported io.rong.imkit R, while every other id names
    // com.tlink.prinerix.R explicitly.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // Throws if the view is missing or of the wrong type; the quoted string names the field in
    // that error.
    target.mDescTv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.tv_desc, "field 'mDescTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mBeLikeIv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.iv_be_like, "field 'mBeLikeIv'", ImageView.class);
    target.mLikeIv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.iv_like, "field 'mLikeIv'", ImageView.class);
    target.mHeadMineIv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.iv_head_mine, "field 'mHeadMineIv'", ImageView.class);
    target.mHeadTaIv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.iv_head_ta, "field 'mHeadTaIv'", ImageView.class);

    // Kept in likeView so unbind can detach its listener; the listener gets both the binding and
    // the activity.
    View view =
        Utils.findRequiredView(source, com.tlink.prinerix.R.id.rl_like, "method 'onLike'");
    likeView = view;
    view.setOnClickListener(new ConversationLikeClickListener(this, target));

    view =
        Utils.findRequiredView(source, com.tlink.prinerix.R.id.iv_more, "method 'onMore'");
    moreView = view;
    view.setOnClickListener(new ConversationMoreClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationAnonymousActivity target = this.target;
    // A second unbind fails here because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDescTv = null;
    target.mBackIv = null;
    target.mBeLikeIv = null;
    target.mLikeIv = null;
    target.mHeadMineIv = null;
    target.mHeadTaIv = null;

    // Clearing the click listeners stops these views from holding on to the binding and the
    // activity.
    likeView.setOnClickListener(null);
    likeView = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
