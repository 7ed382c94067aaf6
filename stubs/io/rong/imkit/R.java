// Stand-in for the RongIM kit's generated R: the kit ids the app names, aliased to the app's own ids.
package io.rong.imkit;

public final class R {
    public static final class id {
        public static final int tv_title = com.tlink.prinerix.R.id.tv_title;
        public static final int tv_content = com.tlink.prinerix.R.id.tv_content;
    }
}
