// Stand-in for the Aliyun short-video common DeviceUtils: status and navigation bar heights from the
// system dimensions.
package com.aliyun.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class DeviceUtils {

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
