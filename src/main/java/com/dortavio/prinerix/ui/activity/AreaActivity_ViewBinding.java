/*
 * Binds AreaActivity's back image and search field by view id, and unbind clears them exactly
 * once; ButterKnife.bind in the activity creates this binding.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tlink.prinerix.R;

public class AreaActivity_ViewBinding implements Unbinder {
    public AreaActivity target;

    @UiThread
    public AreaActivity_ViewBinding(AreaActivity target) {
        // Uses the window's decor view as the search root, so both views must be inside the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AreaActivity_ViewBinding(AreaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // naming the field in the message.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mSearchEt = null;
    }
}
