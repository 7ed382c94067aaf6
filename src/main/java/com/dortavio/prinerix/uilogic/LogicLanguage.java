package com.dortavio.prinerix.uilogic;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Language of the app's current configuration, for picking the Chinese or the English name of
 * an entry.
 */
public class LogicLanguage {

    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * True when the app runs in Chinese (any region or script).
     */
    public static boolean isChinese(Context context) {
        Locale locale = getLocale(context);
        return locale != null && "zh".equals(locale.getLanguage());
    }
}
