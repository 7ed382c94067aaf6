// Stand-in for appupdate's generated R: its one resource the tree names, merged into the app's
// resources (as an AAR's resources are), so the id is the app's.
package com.azhon.appupdate;

public final class R {
    public static final class string {
        public static final int background_downloading = com.tlink.prinerix.R.string.background_downloading;
    }
}
