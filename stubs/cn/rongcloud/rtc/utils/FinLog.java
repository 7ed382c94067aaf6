// Stand-in for the RongCloud RTC SDK's FinLog: logging onto android.util.Log.
package cn.rongcloud.rtc.utils;

import android.util.Log;

public class FinLog {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
