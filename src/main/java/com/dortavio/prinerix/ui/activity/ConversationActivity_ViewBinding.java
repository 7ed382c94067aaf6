/*
 * Binds three ConversationActivity fields to views in a given root and routes clicks to listener
 * objects. The title and desc text views get ConversationTitleClick and
 * ConversationTitleTapListener, and the more button gets ConversationMoreClick. The clicked views
 * are kept so unbind can clear their listeners along with the activity's fields; a second unbind
 * throws.
 */
package com.dortavio.prinerix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.ConversationTitleClick;
import app.ui.listener.ConversationTitleTapListener;
import app.ui.listener.ConversationMoreClick;

import io.rong.imkit.R;

public class ConversationActivity_ViewBinding implements Unbinder {
    public ConversationActivity target;

    public View titleView;
    public View descView;
    public View moreView;

    @UiThread
    public ConversationActivity_ViewBinding(ConversationActivity target) {
        // The one-argument form searches the whole window decor view of the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;
        View view;
        // tv_title is looked up through the RongIM kit's R imported here, while the other ids use
        // the app's R, matching the ids in the activity's annotations.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitleTv' and method 'onTitle'");
        target.mTitleTv = Utils.castView(view, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        titleView = view;
        view.setOnClickListener(new ConversationTitleClick(this, target));

        view = Utils.findRequiredView(source, com.tlink.prinerix.R.id.tv_desc, "field 'mDescTv' and method 'onTitle'");
        target.mDescTv = Utils.castView(view, com.tlink.prinerix.R.id.tv_desc, "field 'mDescTv'", TextView.class);
        descView = view;
        view.setOnClickListener(new ConversationTitleTapListener(this, target));

        target.mBackIv = Utils.findRequiredViewAsType(source, com.tlink.prinerix.R.id.iv_back, "field 'mBackIv'", ImageView.class);

        // iv_more is only a click target, so no activity field receives it.
        view = Utils.findRequiredView(source, com.tlink.prinerix.R.id.iv_more, "method 'onMore'");
        moreView = view;
        view.setOnClickListener(new ConversationMoreClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target right after the check makes a repeated unbind fail above instead of
        // calling setOnClickListener on views already set to null.
        this.target = null;

        target.mTitleTv = null;
        target.mDescTv = null;
        target.mBackIv = null;

        titleView.setOnClickListener(null);
        titleView = null;
        descView.setOnClickListener(null);
        descView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
