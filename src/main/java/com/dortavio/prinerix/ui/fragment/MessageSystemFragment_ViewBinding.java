/*
 * Connects MessageSystemFragment's two annotated view fields to views under the given root, and
 * disconnects them again. The constructor looks up each id and casts it, failing if a view is
 * missing. unbind nulls the fields and throws IllegalStateException on a second call, because the
 * first call clears the fragment reference.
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

public class MessageSystemFragment_ViewBinding implements Unbinder {
  public MessageSystemFragment fragment;

  @UiThread
  public MessageSystemFragment_ViewBinding(MessageSystemFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
    fragment.mMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mMessageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.mRefreshLayout = null;
    target.mMessageRv = null;
  }
}
