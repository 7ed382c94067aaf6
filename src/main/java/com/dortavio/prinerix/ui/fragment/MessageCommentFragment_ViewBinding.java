/*
 * Binds MessageCommentFragment's refresh layout and recycler view by id, and clears both again in
 * unbind.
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

public class MessageCommentFragment_ViewBinding implements Unbinder {
    public MessageCommentFragment target;

    @UiThread
    public MessageCommentFragment_ViewBinding(MessageCommentFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mMessageRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a repeated unbind throws
        // IllegalStateException.
        MessageCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mMessageRv = null;
    }
}
