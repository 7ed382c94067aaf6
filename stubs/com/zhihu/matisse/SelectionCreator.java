// Stand-in for Matisse's SelectionCreator (the fluent builder from Matisse.from). Setters keep
// the one-letter names the tree calls: a(Set, boolean) choose; c(boolean) countable; b(boolean)
// capture; a(CaptureStrategy); e(int) orientation; a(Filter) add filter; a(float) thumbnail scale;
// a(GlideEngine); a(OnSelectedListener); a(int, int) max images / max videos; f(boolean) original
// enabled; d(boolean) auto-hide toolbar; c(int) max original size (MB); a(boolean) show a single
// media type; a(int) forResult. forResult opens the system's document picker
// (ACTION_GET_CONTENT for the chosen types) for a result; Matisse.c/b read that result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    final Activity activity;
    final Set<MimeType> mimeTypes;
    boolean mediaTypeExclusive;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    int orientation;
    final List<Filter> filters = new ArrayList<>();
    float thumbnailScale = 0.5f;
    GlideEngine imageEngine;
    OnSelectedListener onSelectedListener;
    int maxImageSelectable = 1;
    int maxVideoSelectable = 1;
    boolean originalable;
    boolean autoHideToolbar;
    int originalMaxSize = Integer.MAX_VALUE;
    boolean showSingleMediaType;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator a(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        SelectionCreator creator = new SelectionCreator(activity, mimeTypes);
        creator.mediaTypeExclusive = mediaTypeExclusive;
        return creator;
    }

    public SelectionCreator c(boolean countable) {
        this.countable = countable;
        return this;
    }

    public SelectionCreator b(boolean capture) {
        this.capture = capture;
        return this;
    }

    public SelectionCreator a(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator e(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator a(Filter filter) {
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    public SelectionCreator a(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator a(GlideEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public SelectionCreator a(OnSelectedListener listener) {
        this.onSelectedListener = listener;
        return this;
    }

    public SelectionCreator a(int maxImageSelectable, int maxVideoSelectable) {
        this.maxImageSelectable = maxImageSelectable;
        this.maxVideoSelectable = maxVideoSelectable;
        return this;
    }

    public SelectionCreator f(boolean enable) {
        this.originalable = enable;
        return this;
    }

    public SelectionCreator d(boolean enable) {
        this.autoHideToolbar = enable;
        return this;
    }

    public SelectionCreator c(int size) {
        this.originalMaxSize = size;
        return this;
    }

    public SelectionCreator a(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** forResult: opens the picker; its answer comes back to onActivityResult(requestCode). */
    public void a(int requestCode) {
        Matisse.spec = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.getMimeTypeName();
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxImageSelectable + maxVideoSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
