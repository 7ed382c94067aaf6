// Stand-in for FlycoTabLayout's OnTabSelectListener: the tab layouts call onTabSelect when a tab
// becomes current and onTabReselect when the current tab is tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
