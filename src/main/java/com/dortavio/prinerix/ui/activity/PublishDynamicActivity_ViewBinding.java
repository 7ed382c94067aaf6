/*
 * ButterKnife binding for PublishDynamicActivity: the constructor looks up each required view by
 * id, stores it in the activity's fields, and wires the submit, video panel and video delete
 * clicks to listener classes. unbind undoes all of this, clearing the fields and detaching the
 * click listeners.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortavio.prinerix.ui.view.TagsEditText;
import com.tlink.prinerix.R;

import app.ui.listener.PublishSubmitClickListener;
import app.ui.listener.PublishCoverClickListener;
import app.ui.listener.PublishVideoDeleteClickListener;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  public PublishDynamicActivity target;

  public View submitView;

  public View coverView;

  public View videoDeleteView;

  /**
   * Binds against the window's decor view, so setContentView must already have run, as it does in
   * onCreate.
   */
  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when a view is absent or of the wrong
    // type; the quoted strings only name the field or method in that error.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn' and method 'onSubmit'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_submit, "field 'mSubmitBtn'", TextView.class);
    submitView = view;
    // The submit listener holds both the binding and the activity, so it is detached in unbind.
    view.setOnClickListener(new PublishSubmitClickListener(this, target));
    target.mImageRl = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'mImageRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'mVideoRl' and method 'onCover'");
    target.mVideoRl = Utils.castView(view, R.id.rl_video, "field 'mVideoRl'", RelativeLayout.class);
    coverView = view;
    view.setOnClickListener(new PublishCoverClickListener(this, target));
    target.mPlaceRl = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mPlaceRl'", RelativeLayout.class);
    target.mPlaceTv = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'mPlaceTv'", TextView.class);
    target.mPlaceCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_place_close, "field 'mPlaceCloseIv'", ImageView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", TagsEditText.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mImageRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mImageRv'", RecyclerView.class);
    target.mTopicRv = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'mTopicRv'", RecyclerView.class);
    // The delete view has no activity field; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_video_delete, "method 'onVideoDelete'");
    videoDeleteView = view;
    view.setOnClickListener(new PublishVideoDeleteClickListener(this, target));
  }

  /**
   * A second call throws because target is already null. The views and listeners are released so
   * they no longer reference the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSubmitBtn = null;
    target.mImageRl = null;
    target.mVideoRl = null;
    target.mPlaceRl = null;
    target.mPlaceTv = null;
    target.mPlaceCloseIv = null;
    target.mContentEt = null;
    target.mNumberTv = null;
    target.mImageRv = null;
    target.mTopicRv = null;

    submitView.setOnClickListener(null);
    submitView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    videoDeleteView.setOnClickListener(null);
    videoDeleteView = null;
  }
}
