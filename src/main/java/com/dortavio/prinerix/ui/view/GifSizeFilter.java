package com.dortavio.prinerix.ui.view;

import android.content.Context;

import com.tlink.prinerix.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

import app.widget.listener.GifMimeTypeSet;

/**
 * Refuses picked images (GIF, PNG, BMP, JPEG) above maxSize bytes. The picker reports no pixel
 * sizes, so the width and height bounds are kept for the callers but not checked.
 */
public class GifSizeFilter extends Filter {

    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public long maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxWidth, int maxHeight, long maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new GifMimeTypeSet(this);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        if (item.size > maxSize) {
            return new IncapableCause(IncapableCause.DIALOG,
                    context.getString(R.string.error_gif, String.valueOf(maxSize / (1024 * 1024))));
        }
        return null;
    }
}
