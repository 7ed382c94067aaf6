/*
 * Binds ChatFragment's view fields and click handlers for ButterKnife and clears them again. The
 * constructor looks up each required view in the inflated source, casts it into the matching
 * target field, and sets click listeners that receive both this binding and the fragment. The six
 * views with click handlers are also kept in fields here so unbind can detach their listeners.
 * unbind may run only once, after which target is null.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

import app.ui.listener3.AnswerClickListener;
import app.ui.listener3.ChatNotifyAuthClickListener;
import app.ui.listener3.ChatNotifyClickListener;
import app.ui.listener3.LikeClickListener;
import app.ui.listener3.MyFriendClickListener;
import app.ui.listener3.NoInfoCloseListener;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  public ChatFragment target;

  /**
   * Views with click handlers are kept here only so unbind can remove their listeners.
   */
  public View notifyView;

  public View noNotifyCloseView;

  public View notifyAuthView;

  public View likeyouView;

  public View myFriendView;

  public View answerView;

  /**
   * Runs on the UI thread when ChatFragment.onCreateView calls ButterKnife.bind.
   */
  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.rl_no_notify, "field 'mNotifyRl' and method 'onNotify'");
    // castView checks the found view against RelativeLayout and reports the field on a mismatch.
    target.mNotifyRl = Utils.castView(view, R.id.rl_no_notify, "field 'mNotifyRl'", RelativeLayout.class);
    notifyView = view;
    view.setOnClickListener(new ChatNotifyClickListener(this, target));
    // Views without click handlers are found and cast in one call.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mHeaderPanel = Utils.findRequiredViewAsType(source, R.id.header_panel, "field 'mHeaderPanel'", RelativeLayout.class);
    target.mTitleRl = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitleRl'", RelativeLayout.class);
    target.mAnswerNumRtv = Utils.findRequiredViewAsType(source, R.id.rtv_answer_num, "field 'mAnswerNumRtv'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.tv_notify_auth, "field 'mNotifyAuthTv' and method 'onNotifyAuth'");
    target.mNotifyAuthTv = Utils.castView(view, R.id.tv_notify_auth, "field 'mNotifyAuthTv'", TextView.class);
    notifyAuthView = view;
    view.setOnClickListener(new ChatNotifyAuthClickListener(this, target));
    target.mAnswerYesRl = Utils.findRequiredViewAsType(source, R.id.rl_answer_yes, "field 'mAnswerYesRl'", RelativeLayout.class);
    target.mAnswerNoRl = Utils.findRequiredViewAsType(source, R.id.rl_answer_no, "field 'mAnswerNoRl'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_someone_like_you, "field 'mLikeyouRl' and method 'onSomeoneLikeyou'");
    target.mLikeyouRl = Utils.castView(view, R.id.rl_someone_like_you, "field 'mLikeyouRl'", RelativeLayout.class);
    likeyouView = view;
    view.setOnClickListener(new LikeClickListener(this, target));
    target.mLikeyouTv = Utils.findRequiredViewAsType(source, R.id.tv_someone_like_you, "field 'mLikeyouTv'", TextView.class);
    target.mQuestionTv = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestionTv'", TextView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mAnswerTv'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    // The close icon, answers row and friends label are bound only for clicks; ChatFragment has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.iv_no_notify_close, "method 'onNoInfoClose'");
    noNotifyCloseView = view;
    view.setOnClickListener(new NoInfoCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_answer, "method 'onAnswer'");
    answerView = view;
    view.setOnClickListener(new AnswerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_my_friend, "method 'onMyFriend'");
    myFriendView = view;
    view.setOnClickListener(new MyFriendClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Guards against a second unbind: the target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen view fields on the fragment are cleared so it no longer holds the view tree.
    target.mNotifyRl = null;
    target.mRefreshLayout = null;
    target.mAppBar = null;
    target.mHeaderPanel = null;
    target.mTitleRl = null;
    target.mAnswerNumRtv = null;
    target.mNotifyAuthTv = null;
    target.mAnswerYesRl = null;
    target.mAnswerNoRl = null;
    target.mHeadIv = null;
    target.mLikeyouRl = null;
    target.mLikeyouTv = null;
    target.mQuestionTv = null;
    target.mAnswerTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    notifyView.setOnClickListener(null);
    notifyView = null;
    notifyAuthView.setOnClickListener(null);
    notifyAuthView = null;
    likeyouView.setOnClickListener(null);
    likeyouView = null;
    noNotifyCloseView.setOnClickListener(null);
    noNotifyCloseView = null;
    answerView.setOnClickListener(null);
    answerView = null;
    myFriendView.setOnClickListener(null);
    myFriendView = null;
  }
}
