// Stand-in for the Aliyun player demo's BrightnessDialog: reads an activity's window brightness as a percentage.
package com.aliyun.player.alivcplayerexpand.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessDialog {

    public static int getActivityBrightness(Activity activity) {
        if (activity == null) {
            return 0;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        float brightness = params.screenBrightness;
        if (brightness < 0) {
            // No window value set: the system setting (0..255) applies.
            int system = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, 255);
            return system * 100 / 255;
        }
        return (int) (brightness * 100);
    }
}
