package com.dortavio.prinerix.utils;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

/**
 * Chinese characters to toneless pinyin, joined without spaces ("中国" gives "zhongguo"), through
 * the platform's ICU transliterator. Other characters pass through; before Android 10 the text is
 * returned as it is.
 */
public class Trans2PinYinUtil {

    public static Transliterator transliterator;

    public static synchronized String trans2PinYin(String text) {
        if (TextUtils.isEmpty(text) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text == null ? "" : text;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                sb.append(transliterator.transliterate(ch).replace(" ", "").toLowerCase());
            } else {
                sb.append(ch);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
