// Stand-in for the RongIM SDK's RongPushPremissionsCheckHelper: checks that notifications are enabled.
package io.rong.pushperm;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class RongPushPremissionsCheckHelper {
    /** Opened: onAreadlyOpened. Otherwise the caller may show its own prompt (onBeforeShowDialog) and the check fails. */
    public static void checkPermissionsAndShowDialog(Context context, ResultCallback callback) {
        if (context == null || callback == null) return;
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            callback.onAreadlyOpened("notification");
            return;
        }
        callback.onBeforeShowDialog("notification");
        callback.onFailed("notification", ResultCallback.FailedType.NO_PERMISSION);
    }
}
