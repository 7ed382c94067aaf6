/*
 * Binds RewardCenterActivity's back icon and task list from a root view and nulls them again on
 * unbind; unbind throws if it is called a second time.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class RewardCenterActivity_ViewBinding implements Unbinder {
    public RewardCenterActivity target;

    @UiThread
    public RewardCenterActivity_ViewBinding(RewardCenterActivity target) {
        // Searches the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardCenterActivity_ViewBinding(RewardCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view has another type, and the message
        // names the field.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        target.mTaskRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mTaskRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RewardCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mTaskRv = null;
    }
}
