/*
 * Connects MediaActivity's layout to its fields and click handlers, and undoes that on unbind. The
 * constructor looks up each view in the given source view and stores the typed views on the
 * target. For the five clickable views it also keeps the raw View here and attaches a listener
 * built from this binding and the target. unbind may run only once: it drops the target reference
 * first, then nulls the target's fields and detaches every listener it set.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tlink.prinerix.R;

import app.ui.listener.MediaAuthClickListener;
import app.ui.listener.MediaDeleteClickListener;
import app.ui.listener.MediaEditClick;
import app.ui.listener.MediaQuitEditClickListener;
import app.ui.listener.MediaUploadClick;

/**
 * Binds the media screen's views. The edit, upload, auth, delete and quit-edit views are also
 * click targets, so each is fetched once, cast to its field and kept here for unbind.
 */
public class MediaActivity_ViewBinding implements Unbinder {
  public MediaActivity target;

  public View editView;
  public View uploadView;
  public View authView;
  public View deleteView;
  public View quitEditView;

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so each cast, field store and setOnClickListener
    // must follow its own findRequiredView before the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from
    // source or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mEditTv' and method 'onEdit'");
    target.mEditTv = Utils.castView(view, R.id.tv_edit, "field 'mEditTv'", TextView.class);
    this.editView = view;
    view.setOnClickListener(new MediaEditClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onUpload'");
    target.mUploadTv = Utils.castView(view, R.id.tv_upload, "field 'mUploadTv'", TextView.class);
    this.uploadView = view;
    view.setOnClickListener(new MediaUploadClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteTv' and method 'onDelete'");
    target.mDeleteTv = Utils.castView(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
    this.deleteView = view;
    view.setOnClickListener(new MediaDeleteClickListener(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_slide, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    target.mTopEditRl = Utils.findRequiredViewAsType(source, R.id.rl_top_edit, "field 'mTopEditRl'", RelativeLayout.class);
    target.mTopNormalRl = Utils.findRequiredViewAsType(source, R.id.rl_top_normal, "field 'mTopNormalRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'mAuthTv' and method 'onAuth'");
    target.mAuthTv = Utils.castView(view, R.id.tv_auth, "field 'mAuthTv'", TextView.class);
    this.authView = view;
    view.setOnClickListener(new MediaAuthClickListener(this, target));
    // Quit-edit is only a click target and no MediaActivity field receives it, which is why unbind
    // has no matching target field to null for it.
    view = Utils.findRequiredView(source, R.id.tv_quit_edit, "method 'onQuitEdit'");
    this.quitEditView = view;
    view.setOnClickListener(new MediaQuitEditClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaActivity target = this.target;
    // A second unbind finds target already null and throws, instead of nulling fields and
    // detaching listeners twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the field resets, so the binding no longer references the activity even if a
    // later line throws.
    this.target = null;

    target.mBackIv = null;
    target.mEditTv = null;
    target.mUploadTv = null;
    target.mDeleteTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTopEditRl = null;
    target.mTopNormalRl = null;
    target.mAuthTv = null;

    // Removing the listener drops the view's reference to it, and through it to this binding and
    // the target.
    this.editView.setOnClickListener(null);
    this.editView = null;
    this.uploadView.setOnClickListener(null);
    this.uploadView = null;
    this.deleteView.setOnClickListener(null);
    this.deleteView = null;
    this.authView.setOnClickListener(null);
    this.authView = null;
    this.quitEditView.setOnClickListener(null);
    this.quitEditView = null;
  }
}
