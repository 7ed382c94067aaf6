// Stand-in for the RongIM kit's BurnHintDialog: remembers (in preferences) whether the burn hint was shown.
package io.rong.imkit.dialog;

import android.content.Context;
import android.content.SharedPreferences;

public class BurnHintDialog {
    private static final String PREFS = "rc_burn_hint";

    /** True once the hint has been seen; the first call records it and answers false. */
    public static boolean isFirstClick(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getBoolean("shown", false)) return true;
        sp.edit().putBoolean("shown", true).apply();
        return false;
    }
}
