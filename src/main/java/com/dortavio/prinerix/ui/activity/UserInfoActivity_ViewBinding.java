/*
 * Connects the user-profile screen's views to fields on UserInfoActivity and wires its save
 * button, then undoes all of it on unbind. The constructor looks up each required view under a
 * root view and stores it in the matching activity field. It also attaches a
 * UserInfoSaveClickListener to the save view, which is kept in this object so unbind can detach it
 * later. unbind nulls every field that was assigned and clears the save listener. It may run only
 * once per binding.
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

import app.ui.listener.UserInfoSaveClickListener;

/**
 * Keeps the bound activity and the save view between construction and unbind. A null activity
 * field marks the binding as already cleared.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null at the start of unbind. A second unbind call detects
   * the null and throws.
   */
  public UserInfoActivity activity;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached. No other view
   * needs to be remembered, because the other views receive no listeners here.
   */
  public View saveView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity activity) {
    // With no explicit root, views are looked up under the window's decor view, so the activity
    // must already have called setContentView. Otherwise the required lookups below fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity activity, View source) {
    this.activity = activity;

    // The order of these assignments has no effect. Each one is independent, and only its id, its
    // target field and its expected class must agree with the layout.
    activity.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    activity.mHeadRl = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'mHeadRl'", RelativeLayout.class);
    activity.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    activity.mHeadStateTv = Utils.findRequiredViewAsType(source, R.id.tv_head_state, "field 'mHeadStateTv'", TextView.class);
    activity.mPhoto1Iv = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'mPhoto1Iv'", ImageView.class);
    activity.mPhoto2Iv = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'mPhoto2Iv'", ImageView.class);
    activity.mPhoto3Iv = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'mPhoto3Iv'", ImageView.class);
    activity.mPhoto4Iv = Utils.findRequiredViewAsType(source, R.id.iv_photo4, "field 'mPhoto4Iv'", ImageView.class);
    activity.mPhoto5Iv = Utils.findRequiredViewAsType(source, R.id.iv_photo5, "field 'mPhoto5Iv'", ImageView.class);
    activity.mPhoto6Iv = Utils.findRequiredViewAsType(source, R.id.iv_photo6, "field 'mPhoto6Iv'", ImageView.class);
    activity.mNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameEt'", EditText.class);
    activity.mProfessionEt = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'mProfessionEt'", EditText.class);
    activity.mSchoolEt = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'mSchoolEt'", EditText.class);
    activity.mWechatEt = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mWechatEt'", EditText.class);
    activity.mSelfIntroductionEt = Utils.findRequiredViewAsType(source, R.id.et_self_introduction, "field 'mSelfIntroductionEt'", EditText.class);
    activity.mBirthdayRl = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'mBirthdayRl'", RelativeLayout.class);
    activity.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday_value, "field 'mBirthdayTv'", TextView.class);
    activity.mHomeTownRl = Utils.findRequiredViewAsType(source, R.id.rl_home_town, "field 'mHomeTownRl'", RelativeLayout.class);
    activity.mHomeTownTv = Utils.findRequiredViewAsType(source, R.id.tv_home_town_value, "field 'mHomeTownTv'", TextView.class);
    activity.mCityRl = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'mCityRl'", RelativeLayout.class);
    activity.mCityTv = Utils.findRequiredViewAsType(source, R.id.tv_city_value, "field 'mCityTv'", TextView.class);
    activity.mEducationRl = Utils.findRequiredViewAsType(source, R.id.rl_education, "field 'mEducationRl'", RelativeLayout.class);
    activity.mEducationTv = Utils.findRequiredViewAsType(source, R.id.tv_education_value, "field 'mEducationTv'", TextView.class);
    activity.mOccupationRl = Utils.findRequiredViewAsType(source, R.id.rl_occupation, "field 'mOccupationRl'", RelativeLayout.class);
    activity.mOccupationTv = Utils.findRequiredViewAsType(source, R.id.tv_occupation_value, "field 'mOccupationTv'", TextView.class);
    activity.mCharacterRl = Utils.findRequiredViewAsType(source, R.id.rl_character, "field 'mCharacterRl'", RelativeLayout.class);
    activity.mCharacterTv = Utils.findRequiredViewAsType(source, R.id.tv_character_value, "field 'mCharacterTv'", TextView.class);
    activity.mIncomeRl = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'mIncomeRl'", RelativeLayout.class);
    activity.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income_value, "field 'mIncomeTv'", TextView.class);
    activity.mDatingRl = Utils.findRequiredViewAsType(source, R.id.rl_dating, "field 'mDatingRl'", RelativeLayout.class);
    activity.mDatingTv = Utils.findRequiredViewAsType(source, R.id.tv_dating_value, "field 'mDatingTv'", TextView.class);
    activity.mFigureRl = Utils.findRequiredViewAsType(source, R.id.rl_figure, "field 'mFigureRl'", RelativeLayout.class);
    activity.mFigureTv = Utils.findRequiredViewAsType(source, R.id.tv_figure_value, "field 'mFigureTv'", TextView.class);
    activity.mHeightWeightRl = Utils.findRequiredViewAsType(source, R.id.rl_height_weight, "field 'mHeightWeightRl'", RelativeLayout.class);
    activity.mHeightWeightTv = Utils.findRequiredViewAsType(source, R.id.tv_height_weight_value, "field 'mHeightWeightTv'", TextView.class);
    activity.mLikeRl = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'mLikeRl'", RelativeLayout.class);
    activity.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_like_value, "field 'mLikeTv'", TextView.class);
    activity.mLikeFigureRl = Utils.findRequiredViewAsType(source, R.id.rl_like_figure, "field 'mLikeFigureRl'", RelativeLayout.class);
    activity.mLikeFigureTv = Utils.findRequiredViewAsType(source, R.id.tv_like_figure_value, "field 'mLikeFigureTv'", TextView.class);
    activity.mLikeCharacterRl = Utils.findRequiredViewAsType(source, R.id.rl_like_character, "field 'mLikeCharacterRl'", RelativeLayout.class);
    activity.mLikeCharacterTv = Utils.findRequiredViewAsType(source, R.id.tv_like_character_value, "field 'mLikeCharacterTv'", TextView.class);
    activity.mDatingPurposeRl = Utils.findRequiredViewAsType(source, R.id.rl_dating_purpose, "field 'mDatingPurposeRl'", RelativeLayout.class);
    activity.mDatingPurposeTv = Utils.findRequiredViewAsType(source, R.id.tv_dating_purpose_value, "field 'mDatingPurposeTv'", TextView.class);
    activity.mQuestion1Et = Utils.findRequiredViewAsType(source, R.id.et_question1, "field 'mQuestion1Et'", EditText.class);
    activity.mQuestion2Et = Utils.findRequiredViewAsType(source, R.id.et_question2, "field 'mQuestion2Et'", EditText.class);
    activity.mQuestion3Et = Utils.findRequiredViewAsType(source, R.id.et_question3, "field 'mQuestion3Et'", EditText.class);
    activity.mUsual1Et = Utils.findRequiredViewAsType(source, R.id.et_usual1, "field 'mUsual1Et'", EditText.class);
    activity.mUsual2Et = Utils.findRequiredViewAsType(source, R.id.et_usual2, "field 'mUsual2Et'", EditText.class);
    activity.mUsual3Et = Utils.findRequiredViewAsType(source, R.id.et_usual3, "field 'mUsual3Et'", EditText.class);
    activity.mLikePeculiarityEt = Utils.findRequiredViewAsType(source, R.id.et_like_peculiarity, "field 'mLikePeculiarityEt'", EditText.class);
    activity.mHobby1Et = Utils.findRequiredViewAsType(source, R.id.et_hobby1, "field 'mHobby1Et'", EditText.class);
    activity.mHobby2Et = Utils.findRequiredViewAsType(source, R.id.et_hobby2, "field 'mHobby2Et'", EditText.class);
    activity.mHobby3Et = Utils.findRequiredViewAsType(source, R.id.et_hobby3, "field 'mHobby3Et'", EditText.class);
    activity.mWishEt = Utils.findRequiredViewAsType(source, R.id.et_wish, "field 'mWishEt'", EditText.class);
    // The save view is looked up without a type check because only its click listener is needed.
    // Its description names the handler method rather than a field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    saveView = view;
    // The listener receives both this binding and the activity. Unbind clears the listener so the
    // view no longer holds a reference to it after teardown.
    view.setOnClickListener(new UserInfoSaveClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is read into a local first so the binding can mark itself cleared and still
    // reach the activity's fields.
    UserInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the views makes any later unbind call throw
    // IllegalStateException instead of running the cleanup twice.
    this.activity = null;

    // Every field the constructor assigned is reset here. A field added to the constructor must
    // also be added to this list, or the activity will keep holding that view after unbind.
    activity.mBackIv = null;
    activity.mHeadRl = null;
    activity.mHeadIv = null;
    activity.mHeadStateTv = null;
    activity.mPhoto1Iv = null;
    activity.mPhoto2Iv = null;
    activity.mPhoto3Iv = null;
    activity.mPhoto4Iv = null;
    activity.mPhoto5Iv = null;
    activity.mPhoto6Iv = null;
    activity.mNickNameEt = null;
    activity.mProfessionEt = null;
    activity.mSchoolEt = null;
    activity.mWechatEt = null;
    activity.mSelfIntroductionEt = null;
    activity.mBirthdayRl = null;
    activity.mBirthdayTv = null;
    activity.mHomeTownRl = null;
    activity.mHomeTownTv = null;
    activity.mCityRl = null;
    activity.mCityTv = null;
    activity.mEducationRl = null;
    activity.mEducationTv = null;
    activity.mOccupationRl = null;
    activity.mOccupationTv = null;
    activity.mCharacterRl = null;
    activity.mCharacterTv = null;
    activity.mIncomeRl = null;
    activity.mIncomeTv = null;
    activity.mDatingRl = null;
    activity.mDatingTv = null;
    activity.mFigureRl = null;
    activity.mFigureTv = null;
    activity.mHeightWeightRl = null;
    activity.mHeightWeightTv = null;
    activity.mLikeRl = null;
    activity.mLikeTv = null;
    activity.mLikeFigureRl = null;
    activity.mLikeFigureTv = null;
    activity.mLikeCharacterRl = null;
    activity.mLikeCharacterTv = null;
    activity.mDatingPurposeRl = null;
    activity.mDatingPurposeTv = null;
    activity.mQuestion1Et = null;
    activity.mQuestion2Et = null;
    activity.mQuestion3Et = null;
    activity.mUsual1Et = null;
    activity.mUsual2Et = null;
    activity.mUsual3Et = null;
    activity.mLikePeculiarityEt = null;
    activity.mHobby1Et = null;
    activity.mHobby2Et = null;
    activity.mHobby3Et = null;
    activity.mWishEt = null;

    // The listener is detached before the reference is dropped. The order matters because the view
    // itself may outlive this binding.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
