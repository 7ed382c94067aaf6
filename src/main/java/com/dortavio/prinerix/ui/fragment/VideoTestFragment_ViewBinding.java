/*
 * Fills the fragment's refresh layout and list fields from the inflated view by id when
 * constructed, and nulls them again on unbind.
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

public class VideoTestFragment_ViewBinding implements Unbinder {

    public VideoTestFragment target;

    @UiThread
    public VideoTestFragment_ViewBinding(VideoTestFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mVideoRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mVideoRv'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTestFragment target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
		this.target = null;

        target.mRefreshLayout = null;
        target.mVideoRv = null;
    }

}
