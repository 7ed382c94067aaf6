package com.dortavio.prinerix.utils;

import android.text.TextUtils;

/**
 * Index letter of a name for grouped lists: the upper-case first letter of its pinyin (Latin
 * names use their own first letter), or "#" when that is not a letter A-Z.
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String pinyin = Trans2PinYinUtil.trans2PinYin(name.trim());
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return (c >= 'A' && c <= 'Z') ? String.valueOf(c) : "#";
    }
}
