package com.dortavio.prinerix.ui.view.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: colour (with an alpha 0-255 darkening it), transparent bar with content
 * drawn under it, and the icon mode: light mode gives dark icons for light pages, dark mode light
 * icons for dark pages.
 */
public class XStatusBar {

    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(calculateColor(color, statusBarAlpha));
    }

    /**
     * Transparent status bar with the content laid out under it.
     */
    public static void setTransparent(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.TRANSPARENT, 0);
    }

    /**
     * Dark icons, for pages with a light status bar.
     */
    public static void setLightMode(Activity activity) {
        setIconsDark(activity, true);
    }

    /**
     * Light icons, for pages with a dark status bar.
     */
    public static void setDarkMode(Activity activity) {
        setIconsDark(activity, false);
    }

    public static void setIconsDark(Activity activity, boolean dark) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Darkens color by alpha/255 toward black; alpha 0 keeps it unchanged.
     */
    public static int calculateColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        return (color & 0xff000000) | (red << 16) | (green << 8) | blue;
    }
}
