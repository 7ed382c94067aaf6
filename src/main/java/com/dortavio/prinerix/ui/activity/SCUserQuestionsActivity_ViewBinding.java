/*
 * Fills the question screen's fields from the activity's view tree and wires its two buttons, then
 * undoes both in unbind. The constructor looks up each view by resource id and casts it to the
 * field's type, so every id must be present in the inflated layout with a matching widget class.
 * The send and quit views are kept in this binding rather than in the activity, because unbind
 * needs them to detach the click handlers it attached. Construction happens once per activity, and
 * unbind may run only once after it.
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

import app.ui.listener.SCUserQuestionsQuitClick;
import app.ui.listener.SCUserQuestionsSendClick;

public class SCUserQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding writes; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  public SCUserQuestionsActivity target;

  /**
   * Held so that unbind can remove the listener set on btn_send; quitView does the same for
   * btn_quit.
   */
  public View sendView;

  public View quitView;

  @UiThread
  public SCUserQuestionsActivity_ViewBinding(SCUserQuestionsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCUserQuestionsActivity_ViewBinding(SCUserQuestionsActivity target, View source) {
    this.target = target;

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
    // The view is looked up but not cast, since only its click listener is needed; the listener
    // receives both this binding and the target.
    this.sendView = Utils.findRequiredView(source, R.id.btn_send, "method 'onSend'");
    this.sendView.setOnClickListener(new SCUserQuestionsSendClick(this, target));
    this.quitView = Utils.findRequiredView(source, R.id.btn_quit, "method 'onQuit'");
    this.quitView.setOnClickListener(new SCUserQuestionsQuitClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SCUserQuestionsActivity target = this.target;
    if (target == null) {
      // A second call lands here because the first one already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later call fails the check above.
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

    // Listeners are removed before the references are dropped, so the views no longer hold objects
    // that point at the activity.
    this.sendView.setOnClickListener(null);
    this.sendView = null;
    this.quitView.setOnClickListener(null);
    this.quitView = null;
  }
}
