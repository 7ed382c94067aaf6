/*
 * Reports whether any of a set of Android runtime permissions is denied. It checks against the
 * application context of whatever context it is given.
 */
package com.dortavio.prinerix.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionsChecker {
    public final Context appContext;

    public PermissionsChecker(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Stops at the first permission that reports PERMISSION_DENIED and returns true. An empty
     * argument list never enters the loop and returns false.
     */
    public boolean lacksAnyPermission(String... permissions) {
        for (String per : permissions){
            if (isPermissionDenied(per))
                return true;
        }

        return false;
    }

    private boolean isPermissionDenied(String permission) {
        return ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED;
    }

}
