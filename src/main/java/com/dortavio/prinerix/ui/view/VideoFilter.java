/*
 * Matisse filter that rejects media whose duration falls outside a configured range, checked only
 * for the MIME types returned by constraintTypes.
 */
package com.dortavio.prinerix.ui.view;

import android.content.Context;

import app.widget.listener.VideoMimeTypeSet;
import com.tlink.prinerix.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public class VideoFilter extends Filter {

    public long minDuration;
    public long maxDuration;

    /**
     * Arguments come maximum first, then minimum.
     */
    public VideoFilter(long maxDuration, long minDuration) {
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new VideoMimeTypeSet(this);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items outside the constrained types pass with a null cause. Both bounds are inclusive:
        // with min 3000 and max 60000, 3000 passes and 2999 is rejected.
        if (!needFiltering(context, item)) {
            return null;
        }

        long duration = item.duration;
        if (duration < minDuration || duration > maxDuration) {
            return new IncapableCause(1, context.getString(R.string.error_video));
        }

        return null;
    }

}
