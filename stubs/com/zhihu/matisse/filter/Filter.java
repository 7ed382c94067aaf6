// Stand-in for Matisse's Filter: refuses picked items of its constraint types that fail filter().
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of one of this filter's types. */
    protected boolean needFiltering(Context context, Item item) {
        MimeType type = item.getType();
        return type != null && constraintTypes().contains(type);
    }
}
