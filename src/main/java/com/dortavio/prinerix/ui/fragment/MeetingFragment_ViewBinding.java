/*
 * Assigns MeetingFragment's three view fields from the inflated layout and wires the publish
 * button's click, then undoes all of it in unbind.
 */
package com.dortavio.prinerix.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tlink.prinerix.R;

import app.internal.core.ui.fragment.PublishClickListener;

public class MeetingFragment_ViewBinding implements Unbinder {
    public MeetingFragment target;

    public View viewPublish;

    @UiThread
    public MeetingFragment_ViewBinding(final MeetingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string is used only in
        // that error message.
        view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mPublishBtn' and method 'onPublish'");
        target.mPublishBtn = Utils.castView(view, R.id.btn_publish, "field 'mPublishBtn'", Button.class);
        // The button view is kept so that unbind can detach its click listener.
        viewPublish = view;
        view.setOnClickListener(new PublishClickListener(this, target));
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_common, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeetingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.mPublishBtn = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        viewPublish.setOnClickListener(null);
        viewPublish = null;
    }
}
