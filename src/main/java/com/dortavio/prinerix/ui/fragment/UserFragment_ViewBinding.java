/*
 * Fills UserFragment's three header fields and wires fourteen clickable rows of the page to its
 * handlers. Twelve rows get listener classes built from this binding and the fragment. Beauty auth
 * and settings get inline debounced listeners that call the fragment directly. Each clicked view
 * is kept in a field here so unbind can detach it. unbind clears everything and throws if called
 * again.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener3.DynamicClickListener;
import app.ui.listener3.PhotoClickListener;
import app.ui.listener3.PhotoUploadClickListener;
import app.ui.listener3.UserContactClickListener;
import app.ui.listener3.UserDynamicFriendClickListener;
import app.ui.listener3.UserDynamicLikeClickListener;
import app.ui.listener3.UserFollowClickListener;
import app.ui.listener3.UserLikeClickListener;
import app.ui.listener3.UserLoginClickListener;
import app.ui.listener3.UserProfileClickListener;
import app.ui.listener3.UserShareClickListener;
import app.ui.listener3.WalletClickListener;

/**
 * Binds UserFragment's annotated views and click handlers from source. unbind reverses this.
 */
public class UserFragment_ViewBinding implements Unbinder {
  public UserFragment target;

  public View userView;

  public View loginView;

  public View photoView;

  public View photoUploadView;

  public View dynamicView;

  public View dynamicFriendView;

  public View dynamicLikeView;

  public View followView;

  public View likeView;

  public View walletView;

  public View shareView;

  public View contractUsView;

  public View settingView;

  public View beautyAuthView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    // Kept so unbind can reach the fragment; null afterwards marks the binding as cleared.
    this.target = target;

    View view;
    // These three fields are what showAccount draws into. A missing id or wrong type fails here
    // with an error naming the field.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mVipIv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mVipIv'", ImageView.class);
    // Each listener is constructed with both this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onClickUser'");
    userView = view;
    view.setOnClickListener(new UserProfileClickListener(this, target));
    // tv_login gets its click here, and showAccount also looks it up directly to toggle its
    // visibility.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new UserLoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onPhoto'");
    photoView = view;
    view.setOnClickListener(new PhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_photo_upload, "method 'onPhotoUpload'");
    photoUploadView = view;
    view.setOnClickListener(new PhotoUploadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onDynamic'");
    dynamicView = view;
    view.setOnClickListener(new DynamicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_dynamic_friend, "method 'onDynamicFriend'");
    dynamicFriendView = view;
    view.setOnClickListener(new UserDynamicFriendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_dynamic_like, "method 'onDynamicLike'");
    dynamicLikeView = view;
    view.setOnClickListener(new UserDynamicLikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onFollow'");
    followView = view;
    view.setOnClickListener(new UserFollowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'onLike'");
    likeView = view;
    view.setOnClickListener(new UserLikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onWallet'");
    walletView = view;
    view.setOnClickListener(new WalletClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new UserShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_contract_us, "method 'onContractUs'");
    contractUsView = view;
    view.setOnClickListener(new UserContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_beauty_auth, "method 'onBeautyAuth'");
    beautyAuthView = view;
    // ButterKnife's debouncing listener drops clicks that follow another in quick succession. The
    // handler uses the final constructor parameter, not this.target, so it still reaches the
    // fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeautyAuth(p0);
      }
    });
    // Settings is bound last, after beauty auth, while unbind detaches them in the same order; the
    // order has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // target is set to null right after this check, so any later unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, showAccount and dispatchLazyLoad find mNameTv null and return without drawing.
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mVipIv = null;

    // Every one of the fourteen views loses its listener. Each listener holds the fragment, and
    // the views could otherwise still deliver clicks to it.
    userView.setOnClickListener(null);
    userView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    photoUploadView.setOnClickListener(null);
    photoUploadView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    dynamicFriendView.setOnClickListener(null);
    dynamicFriendView = null;
    dynamicLikeView.setOnClickListener(null);
    dynamicLikeView = null;
    followView.setOnClickListener(null);
    followView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    contractUsView.setOnClickListener(null);
    contractUsView = null;
    beautyAuthView.setOnClickListener(null);
    beautyAuthView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
