/*
 * Binds SCAnswersActivity's back icon, refresh layout and answer list from a root view and
 * releases them on unbind, which throws if it runs twice.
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

public class SCAnswersActivity_ViewBinding implements Unbinder {
    public SCAnswersActivity target;

    @UiThread
    public SCAnswersActivity_ViewBinding(SCAnswersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SCAnswersActivity_ViewBinding(SCAnswersActivity target, View source) {
        this.target = target;

        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        // RefreshLayout is an interface type, so the view found must implement it, or the type
        // check throws at bind time.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mUserRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mUserRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCAnswersActivity target = this.target;
        // target doubles as the bound flag: once it is nulled, a second unbind fails here instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mRefreshLayout = null;
        target.mUserRv = null;
    }
}
