/*
 * Binds MediaListFragment's refresh layout and recycler view by id, and clears both again in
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

public class MediaListFragment_ViewBinding implements Unbinder {
    public MediaListFragment target;

    @UiThread
    public MediaListFragment_ViewBinding(MediaListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMediaRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mMediaRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled first, so a second unbind throws IllegalStateException instead of
        // clearing the fields twice.
        MediaListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mMediaRv = null;
    }
}
