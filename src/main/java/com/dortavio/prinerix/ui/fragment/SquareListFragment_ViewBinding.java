/*
 * Binds a SquareListFragment's refresh layout and RecyclerView from its root view, and nulls them
 * again on unbind.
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

public class SquareListFragment_ViewBinding implements Unbinder {
    public SquareListFragment target;

    @UiThread
    public SquareListFragment_ViewBinding(SquareListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or its view has another type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mUserRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mUserRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareListFragment target = this.target;
        // target is cleared before the fields, so any later unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mUserRv = null;
    }
}
