// Stand-in for Matisse's Item: one picked media file. duration is in milliseconds (0 for
// images).
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {
    public final String path;
    public final Uri uri;
    public final MimeType type;
    public final String mimeType;
    public final long size;
    /** Duration in ms. */
    public long duration;

    public Item(String path, Uri uri, MimeType type, long size, long duration) {
        this.path = path;
        this.uri = uri;
        this.type = type;
        this.mimeType = type == null ? null : type.getMimeTypeName();
        this.size = size;
        this.duration = duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    public MimeType getType() {
        return type;
    }
}
