// Stand-in for Matisse's SelectionCreator (the fluent builder from Matisse.from): choose,
// captureStrategy, addFilter, thumbnailScale, imageEngine, setOnSelectedListener,
// maxSelectablePerMediaType (max images / max videos), maxOriginalSize (MB) and forResult. Setters
// whose real name the calls do not pin down keep the one-letter names the tree calls (read here
// as): c(boolean) countable; b(boolean) capture; e(int) orientation; f(boolean) original enabled;
// d(boolean) auto-hide toolbar; a(boolean) show a single media type. forResult opens the system's
// document picker (ACTION_GET_CONTENT for the chosen types) for a result;
// Matisse.obtainPathResult and Matisse.obtainResult read that result.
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

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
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

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator e(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter != null) {
            filters.add(filter);
        }
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
        return this;
    }

    public SelectionCreator maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable) {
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

    public SelectionCreator maxOriginalSize(int size) {
        this.originalMaxSize = size;
        return this;
    }

    public SelectionCreator a(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /** Opens the picker; its answer comes back to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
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
