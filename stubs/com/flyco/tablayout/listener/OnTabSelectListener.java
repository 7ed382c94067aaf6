// Stand-in for FlycoTabLayout's OnTabSelectListener. The tree implements it under both names:
// onTabSelect/onTabReselect, or the obfuscated b(int) (select) and a(int) (reselect). The tab
// layouts call onTabSelect/onTabReselect, which forward to b/a unless overridden.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    default void onTabSelect(int position) {
        b(position);
    }

    default void onTabReselect(int position) {
        a(position);
    }

    /** Reselect (obfuscated name). */
    default void a(int position) {
    }

    /** Select (obfuscated name). */
    default void b(int position) {
    }
}
