/*
 * Assigns nineteen view fields of a UserDetailFragment from the source view and wires three click
 * targets. The photo list and the WeChat text are both fields and click targets, each found once
 * and then cast. Every clicked view is kept in a field of this binding so unbind can detach its
 * listener. unbind nulls the fragment's fields and the binding's own, and it throws if called a
 * second time.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.PhotoClickListener2;
import app.ui.listener3.UserDetailPhotoClickListener;
import app.ui.listener3.WechatClickListener;

/**
 * Binds UserDetailFragment's annotated views and click handlers from source. unbind reverses this.
 */
public class UserDetailFragment_ViewBinding implements Unbinder {
  public UserDetailFragment target;

  public View photoListView;

  public View wechatView;

  public View morePhotoView;

  @UiThread
  public UserDetailFragment_ViewBinding(final UserDetailFragment target, View source) {
    // Kept so unbind can reach the fragment; null afterwards marks the binding as cleared.
    this.target = target;

    View view;
    // rv_photo is both a field and a click target, so it is found once and cast.
    view = Utils.findRequiredView(source, R.id.rv_photo, "field 'mMediaRv' and method 'onPhoto'");
    // castView checks the view found above against RecyclerView and fails with an error naming
    // mMediaRv if the type differs, so the click target and the field are the same view.
    target.mMediaRv = Utils.castView(view, R.id.rv_photo, "field 'mMediaRv'", RecyclerView.class);
    photoListView = view;
    view.setOnClickListener(new UserDetailPhotoClickListener(this, target));
    // Every plain field lookup here fails with an error naming the field when the id is missing
    // from the layout or has the wrong type.
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    target.mSayEt = Utils.findRequiredViewAsType(source, R.id.et_say, "field 'mSayEt'", EditText.class);
    target.mPrivateLl = Utils.findRequiredViewAsType(source, R.id.ll_private, "field 'mPrivateLl'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mContractEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_contact_empty, "field 'mContractEmptyTv'", TextView.class);
    // Same found-once-and-cast pattern as the photo list: the view goes into both mWechatTv and
    // wechatView.
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mWechatTv' and method 'onWechat'");
    target.mWechatTv = Utils.castView(view, R.id.tv_wechat, "field 'mWechatTv'", TextView.class);
    wechatView = view;
    view.setOnClickListener(new WechatClickListener(this, target));
    target.mErrorLl = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mErrorLl'", LinearLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mErrorTv'", TextView.class);
    target.mBasicInfoRv = Utils.findRequiredViewAsType(source, R.id.rv_basic_info, "field 'mBasicInfoRv'", RecyclerView.class);
    target.mLikeRv = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'mLikeRv'", RecyclerView.class);
    target.mWantRv = Utils.findRequiredViewAsType(source, R.id.rv_want, "field 'mWantRv'", RecyclerView.class);
    target.mAcceptRv = Utils.findRequiredViewAsType(source, R.id.rv_dating, "field 'mAcceptRv'", RecyclerView.class);
    target.mAppraiseRv = Utils.findRequiredViewAsType(source, R.id.rv_appraise, "field 'mAppraiseRv'", RecyclerView.class);
    target.mAppraiseEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_appraise_empty, "field 'mAppraiseEmptyTv'", TextView.class);
    target.mBasicTv = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'mBasicTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mLikeTv'", TextView.class);
    target.mWantTv = Utils.findRequiredViewAsType(source, R.id.tv_want, "field 'mWantTv'", TextView.class);
    target.mSatTv = Utils.findRequiredViewAsType(source, R.id.tv_say, "field 'mSatTv'", TextView.class);
    // more_photo is only a click target, not a field. Its description names onPhoto, like
    // rv_photo's, but it gets a different listener class.
    view = Utils.findRequiredView(source, R.id.more_photo, "method 'onPhoto'");
    morePhotoView = view;
    view.setOnClickListener(new PhotoClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailFragment target = this.target;
    // A second unbind finds target already null and throws; target is cleared first, so a later
    // call always takes this path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to these views, so using them from the fragment
    // after unbind reads null.
    target.mMediaRv = null;
    target.mEmptyTv = null;
    target.mSayEt = null;
    target.mPrivateLl = null;
    target.mRefreshLayout = null;
    target.mContractEmptyTv = null;
    target.mWechatTv = null;
    target.mErrorLl = null;
    target.mErrorTv = null;
    target.mBasicInfoRv = null;
    target.mLikeRv = null;
    target.mWantRv = null;
    target.mAcceptRv = null;
    target.mAppraiseRv = null;
    target.mAppraiseEmptyTv = null;
    target.mBasicTv = null;
    target.mLikeTv = null;
    target.mWantTv = null;
    target.mSatTv = null;

    // Listeners are removed because each one holds both this binding and the fragment.
    photoListView.setOnClickListener(null);
    photoListView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    morePhotoView.setOnClickListener(null);
    morePhotoView = null;
  }
}
