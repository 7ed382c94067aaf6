/*
 * Binds the views of an answers screen into fields of SCUserAnswersActivity, wires its send and
 * quit buttons, and undoes all of it on unbind. The two-argument constructor looks up each
 * required view by resource id under a given root and assigns it straight into the activity's
 * fields. The one-argument constructor uses the activity window's decor view as that root. The
 * send and quit views are kept here so unbind can detach their click listeners, and unbind may run
 * only once after construction.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

import app.ui.listener.SendClickListener;
import app.ui.listener.QuitClickListener;

public class SCUserAnswersActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and a later unbind call detects a repeat by
   * finding it null.
   */
  public SCUserAnswersActivity target;

  /**
   * Kept only so unbind can clear the click listener; quitView serves the same purpose for the
   * quit button.
   */
  public View sendView;

  public View quitView;

  @UiThread
  public SCUserAnswersActivity_ViewBinding(SCUserAnswersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCUserAnswersActivity_ViewBinding(final SCUserAnswersActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, naming the field in
    // the message. A layout lacking any of these ids therefore fails here instead of leaving a
    // null field behind.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mBgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'mBgView'", RelativeLayout.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadRl'", RelativeLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
    target.mQuestion1Rl = Utils.findRequiredViewAsType(source, R.id.rl_question_1, "field 'mQuestion1Rl'", RelativeLayout.class);
    target.mQuestion2Rl = Utils.findRequiredViewAsType(source, R.id.rl_question_2, "field 'mQuestion2Rl'", RelativeLayout.class);
    target.mQuestion3Rl = Utils.findRequiredViewAsType(source, R.id.rl_question_3, "field 'mQuestion3Rl'", RelativeLayout.class);
    target.mQuestion1Tv = Utils.findRequiredViewAsType(source, R.id.tv_question_1, "field 'mQuestion1Tv'", TextView.class);
    target.mQuestion2Tv = Utils.findRequiredViewAsType(source, R.id.tv_question_2, "field 'mQuestion2Tv'", TextView.class);
    target.mQuestion3Tv = Utils.findRequiredViewAsType(source, R.id.tv_question_3, "field 'mQuestion3Tv'", TextView.class);
    target.mQuestion1Et = Utils.findRequiredViewAsType(source, R.id.et_question1, "field 'mQuestion1Et'", EditText.class);
    target.mQuestion2Et = Utils.findRequiredViewAsType(source, R.id.et_question2, "field 'mQuestion2Et'", EditText.class);
    target.mQuestion3Et = Utils.findRequiredViewAsType(source, R.id.et_question3, "field 'mQuestion3Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSend'");
    sendView = view;
    // The listener receives both this binding and the activity, so a click can reach either of
    // them.
    view.setOnClickListener(new SendClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onQuit'");
    quitView = view;
    view.setOnClickListener(new QuitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the work, so a second unbind meets the
    // null check and throws instead of clearing the fields again.
    SCUserAnswersActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootView = null;
    target.mBgView = null;
    target.mBackIv = null;
    target.mHeadRl = null;
    target.mHeadIv = null;
    target.mNickNameTv = null;
    target.mQuestion1Rl = null;
    target.mQuestion2Rl = null;
    target.mQuestion3Rl = null;
    target.mQuestion1Tv = null;
    target.mQuestion2Tv = null;
    target.mQuestion3Tv = null;
    target.mQuestion1Et = null;
    target.mQuestion2Et = null;
    target.mQuestion3Et = null;

    // Removing the listeners drops the views' references to the listeners, which hold this binding
    // and the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    quitView.setOnClickListener(null);
    quitView = null;
  }
}
