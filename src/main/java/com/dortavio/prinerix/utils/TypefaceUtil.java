/*
 * Handles text styling in two ways. It builds strings with red HTML font tags, and it applies
 * fonts loaded from assets. A font can go onto a single TextView, recursively through a view tree,
 * or through an Activity's content root. It can also replace Typeface's static MONOSPACE field by
 * reflection. Every font use calls loadTypeface, which creates a Typeface from the asset file each
 * time it is called.
 */
package com.dortavio.prinerix.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class TypefaceUtil {

    /** 标记为红色内容。 */
    public static String wrapRed(String raw){
        final String format = "<font color=\"red\">%s</font>";

        // The text is inserted as-is through %s, with no escaping.
        String wrapped = String.format(format, raw);
        return wrapped;
    }

    /** 搜索内容标记为红色。 */
    public static String highlightMatches(String text, String searchStr){
        final String format = "<font color=\"red\">%s</font>";

        // Blank or null text becomes an empty string, and blank or null search text leaves the
        // text unchanged. String.replace is literal and case-sensitive and hits every occurrence,
        // so "abcab" with "ab" wraps both matches.
        if (text == null || "".equals(text.trim())){
            text = "";
        } else if (searchStr != null && !"".equals(searchStr.trim())) {
            text = text.replace(searchStr, String.format(format, searchStr));
        }
        return text;
    }

    /**
     * Set the default monospace type face.
     *
     * @param context  The context, used to get asset manager.
     * @param fileName The asset file name. Note that you need
     *                 to specify the full file name with extension.
     */
    public static void setMonospaceFont(@NonNull Context context, @NonNull String fileName) {
        Typeface typeface = loadTypeface(context, fileName);
        // Swapping the static MONOSPACE field changes what Typeface.MONOSPACE returns for any code
        // that reads it after this call.
        setStaticTypefaceField("MONOSPACE", typeface);
    }

    public static void applyTypefaceRecursive(@NonNull View target, String fontFileName) {
        if (target == null || TextUtils.isEmpty(fontFileName)) {
            return;
        }
        if (target instanceof TextView) {
            TextView textView = (TextView) target;
            // Passing the current style (bold, italic) keeps it on the new font. A view with no
            // typeface falls back to NORMAL.
            int type = textView.getTypeface() != null ? textView.getTypeface().getStyle() : Typeface.NORMAL;
            textView.setTypeface(loadTypeface(target.getContext(), fontFileName), type);
        } else if (target instanceof ViewGroup) {
            // Depth-first walk through child views. Views that are neither a TextView nor a
            // ViewGroup are skipped.
            for (int i = 0; i < ((ViewGroup) target).getChildCount(); i++) {
                applyTypefaceRecursive(((ViewGroup) target).getChildAt(i), fontFileName);
            }
        }
    }

    public static void applyTypefaceToActivity(@NonNull Activity activity, String fontFileName) {
        applyTypefaceRecursive(getActivityContentView(activity), fontFileName);
    }

    public static View getActivityContentView(Activity activity) {
        // The first child of android.R.id.content is the root view set by setContentView. If there
        // is none, the recursive call gets null and returns at once.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static Typeface loadTypeface(Context context, String fontFileName) {
        return Typeface.createFromAsset(context.getAssets(), fontFileName);
    }

    public static void setStaticTypefaceField(String fieldName, Object value) {
        Field field;
        try {
            // getDeclaredField looks only at fields declared on Typeface itself. setAccessible
            // allows writing a non-public field, and set(null, ...) targets the static field.
            // Failures are printed and the field keeps its old value.
            field = Typeface.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
