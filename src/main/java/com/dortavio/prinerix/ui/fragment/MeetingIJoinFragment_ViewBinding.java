/*
 * Assigns MeetingIJoinFragment's refresh layout and RecyclerView from the inflated layout and
 * clears them again in unbind.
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

public class MeetingIJoinFragment_ViewBinding implements Unbinder {
    public MeetingIJoinFragment target;

    @UiThread
    public MeetingIJoinFragment_ViewBinding(MeetingIJoinFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted names
        // appear only in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMeetingRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mMeetingRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingIJoinFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields, so a second unbind throws instead of running twice.
        this.target = null;

        target.mRefreshLayout = null;
        target.mMeetingRv = null;
    }
}
