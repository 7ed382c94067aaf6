// Stand-in for Umeng analytics' MobclickAgent: nothing is sent anywhere; pages and events are
// kept in memory (getOpenPages, getEvents) and logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> openPages = new ArrayList<>();
    private static final List<String> events = new ArrayList<>();

    public static synchronized void onPageStart(String page) {
        openPages.add(page);
        Log.d(TAG, "page start " + page);
    }

    public static synchronized void onPageEnd(String page) {
        openPages.remove(page);
        Log.d(TAG, "page end " + page);
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId);
        Log.d(TAG, "event " + eventId + " " + (map == null ? new HashMap<>() : map));
    }

    public static synchronized List<String> getOpenPages() {
        return new ArrayList<>(openPages);
    }

    public static synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
