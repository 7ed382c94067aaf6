/*
 * Binds the views of the user detail update screen to fields of SCUserDetailUpdateActivity and
 * later clears them. The two-argument constructor looks up each view by resource id inside a
 * source view and assigns it, cast to its declared type, into the matching activity field. The
 * one-argument constructor uses the activity window's decor view as that source. unbind may run
 * once: it clears the stored activity reference and then sets every bound field back to null, and
 * a second call throws.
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

import com.flyco.tablayout.widget.MsgView;
import com.tlink.prinerix.R;

public class SCUserDetailUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so it also serves as the flag that rejects
   * a second unbind call.
   */
  public SCUserDetailUpdateActivity target;

  @UiThread
  public SCUserDetailUpdateActivity_ViewBinding(SCUserDetailUpdateActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // before this constructor runs, or the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCUserDetailUpdateActivity_ViewBinding(SCUserDetailUpdateActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the activity whose fields were
    // filled here.
    this.target = target;

    // Each lookup is required: a view missing from source, or not of the named class, makes the
    // lookup fail instead of leaving the field null. The quoted text names the field in that
    // failure message.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    // The six thumbnail slots are bound one by one, each to its own id. Adding a slot needs a new
    // field, a new line here and a new line in unbind.
    target.ivThumb2 = Utils.findRequiredViewAsType(source, R.id.iv_thumb2, "field 'ivThumb2'", ImageView.class);
    target.ivThumb3 = Utils.findRequiredViewAsType(source, R.id.iv_thumb3, "field 'ivThumb3'", ImageView.class);
    target.ivThumb4 = Utils.findRequiredViewAsType(source, R.id.iv_thumb4, "field 'ivThumb4'", ImageView.class);
    target.ivThumb5 = Utils.findRequiredViewAsType(source, R.id.iv_thumb5, "field 'ivThumb5'", ImageView.class);
    target.ivThumb6 = Utils.findRequiredViewAsType(source, R.id.iv_thumb6, "field 'ivThumb6'", ImageView.class);
    target.ivViewQuestion = Utils.findRequiredViewAsType(source, R.id.iv_view_question, "field 'ivViewQuestion'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'ivDislike'", ImageView.class);
    // This field is a MsgView from the tab layout library rather than a platform widget, so the
    // element with this id must be assignable to that class.
    target.msvLikeLeft = Utils.findRequiredViewAsType(source, R.id.rtv_like_left, "field 'msvLikeLeft'", MsgView.class);
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty_tag, "field 'tvBeauty'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face_tag, "field 'tvFace'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivOnline = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'ivOnline'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // The four RelativeLayout rows bound here and the four TextViews bound right after them use
    // matching id stems: height, profession, home town and school.
    target.rlHeight = Utils.findRequiredViewAsType(source, R.id.rl_height, "field 'rlHeight'", RelativeLayout.class);
    target.rlProfession = Utils.findRequiredViewAsType(source, R.id.rl_profession, "field 'rlProfession'", RelativeLayout.class);
    target.rlHomeTown = Utils.findRequiredViewAsType(source, R.id.rl_home_town, "field 'rlHomeTown'", RelativeLayout.class);
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvHomeTown = Utils.findRequiredViewAsType(source, R.id.tv_home_town, "field 'tvHomeTown'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // From here on, each RelativeLayout section is followed by the RecyclerView bound from the rv_
    // id with the same stem.
    target.rlUsual = Utils.findRequiredViewAsType(source, R.id.rl_usuals, "field 'rlUsual'", RelativeLayout.class);
    target.usualsRv = Utils.findRequiredViewAsType(source, R.id.rv_usuals, "field 'usualsRv'", RecyclerView.class);
    target.rlLikePeculiarity = Utils.findRequiredViewAsType(source, R.id.rl_like_peculiarity, "field 'rlLikePeculiarity'", RelativeLayout.class);
    target.likePeculiarityRv = Utils.findRequiredViewAsType(source, R.id.rv_like_peculiarity, "field 'likePeculiarityRv'", RecyclerView.class);
    target.rlWish = Utils.findRequiredViewAsType(source, R.id.rl_wish, "field 'rlWish'", RelativeLayout.class);
    target.wishRv = Utils.findRequiredViewAsType(source, R.id.rv_wish, "field 'wishRv'", RecyclerView.class);
    target.rlHobby = Utils.findRequiredViewAsType(source, R.id.rl_hobby, "field 'rlHobby'", RelativeLayout.class);
    target.hobbyRv = Utils.findRequiredViewAsType(source, R.id.rv_hobby, "field 'hobbyRv'", RecyclerView.class);
    target.rlDynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rlDynamic'", RelativeLayout.class);
    target.dynamicRv = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'dynamicRv'", RecyclerView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are.
    SCUserDetailUpdateActivity target = this.target;
    // A second call finds a null target and throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the two lists must stay in step. A
    // field left out would keep pointing at its old view after unbinding.
    target.mBackIv = null;
    target.ivThumb = null;
    target.ivThumb2 = null;
    target.ivThumb3 = null;
    target.ivThumb4 = null;
    target.ivThumb5 = null;
    target.ivThumb6 = null;
    target.ivViewQuestion = null;
    target.ivLike = null;
    target.ivDislike = null;
    target.msvLikeLeft = null;
    target.tvBeauty = null;
    target.tvFace = null;
    target.ivVip = null;
    target.ivHead = null;
    target.ivOnline = null;
    target.ivSex = null;
    target.tvUserName = null;
    target.tvAge = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.rlHeight = null;
    target.rlProfession = null;
    target.rlHomeTown = null;
    target.rlSchool = null;
    target.tvHeight = null;
    target.tvProfession = null;
    target.tvHomeTown = null;
    target.tvSchool = null;
    target.rlUsual = null;
    target.usualsRv = null;
    target.rlLikePeculiarity = null;
    target.likePeculiarityRv = null;
    target.rlWish = null;
    target.wishRv = null;
    target.rlHobby = null;
    target.hobbyRv = null;
    target.rlDynamic = null;
    target.dynamicRv = null;
    target.bottomRl = null;
  }
}
