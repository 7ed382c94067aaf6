/*
 * Looks up the post-chat screen's back button, refresh layout and list by id and assigns them to
 * the activity's fields; unbind() sets those three fields back to null. The one-argument
 * constructor uses the decor view as its source, so the layout has to be inflated first.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class SCPostChatActivity_ViewBinding implements Unbinder {
  /**
   * unbind() clears this before anything else, so a second call fails at once.
   */
  public SCPostChatActivity target;

  @UiThread
  public SCPostChatActivity_ViewBinding(SCPostChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SCPostChatActivity_ViewBinding(SCPostChatActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    // rv_list is stored in mPostChatRv; the same id serves the friend list screen's RecyclerView.
    target.mPostChatRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mPostChatRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCPostChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRefreshLayout = null;
    target.mPostChatRv = null;
  }
}
