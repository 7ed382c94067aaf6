/*
 * Connects MessageDatingFragment to its layout: the constructor finds the refresh layout and the
 * recycler view by id inside source and writes them into the fragment's fields, and unbind later
 * clears those fields and the target.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tlink.prinerix.R;

public class MessageDatingFragment_ViewBinding implements Unbinder {
  public MessageDatingFragment target;

  @UiThread
  public MessageDatingFragment_ViewBinding(MessageDatingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mMessageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDatingFragment target = this.target;
    // A null target means the binding was already undone, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mMessageRv = null;
  }
}
