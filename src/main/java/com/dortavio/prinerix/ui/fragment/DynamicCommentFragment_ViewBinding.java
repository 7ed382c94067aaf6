/*
 * Binds the fragment's two views by id when constructed and clears them on unbind.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. Unbinding works once
 * only: target is set to null before the fields are cleared, so a second call throws.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class DynamicCommentFragment_ViewBinding implements Unbinder {
    public DynamicCommentFragment target;

    @UiThread
    public DynamicCommentFragment_ViewBinding(DynamicCommentFragment target, View source) {
        this.target = target;

        target.mNoresultRl = Utils.findRequiredViewAsType(source, R.id.rl_noresult, "field 'mNoresultRl'", RelativeLayout.class);
        target.mListRv = Utils.findRequiredViewAsType(source, R.id.rv_lists, "field 'mListRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoresultRl = null;
        target.mListRv = null;
    }
}
