package com.dortavio.prinerix.ui.view;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Image url for Glide whose cache key leaves out the query string: the server's signed image
 * links change their signature on every fetch while the image stays the same.
 */
public class MyGlideUrl extends GlideUrl {

    public String url;

    public MyGlideUrl(String url) {
        // GlideUrl refuses an empty url; a profile without an image then loads nothing and shows
        // the placeholder instead of crashing the screen.
        super(TextUtils.isEmpty(url) ? " " : url);
        this.url = url == null ? "" : url;
    }

    @Override
    public String getCacheKey() {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }
}
