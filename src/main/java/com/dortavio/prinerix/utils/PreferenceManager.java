/*
 * Reads and writes key/value settings in two kinds of SharedPreferences store. The first is the
 * app's default store, reached through one shared instance from getInstance and its prefs field.
 * The second is a per-Activity store, reached through the static Activity methods, which open it
 * anew on each call. The plain put methods and the remove methods commit on the calling thread.
 * The Async variants instead build a task object from the callbacks package, passing the manager
 * or activity, key and value, and call execute() on it.
 */
package com.dortavio.prinerix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.callbacks.ActivityPrefBooleanSaveTask;
import app.callbacks.ActivityPrefIntSaveTask;
import app.callbacks.ActivityPrefLongSaveTask;
import app.callbacks.ActivityPrefRemoveTask;
import app.callbacks.ActivityPrefSaveTask;
import app.callbacks.ManagerPrefBooleanSaveTask;
import app.callbacks.ManagerPrefIntSaveTask;
import app.callbacks.ManagerPrefLongSaveTask;
import app.callbacks.ManagerPrefSaveTask;

public final class PreferenceManager {
    /**
     * The instance getInstance creates and then keeps returning. The constructor is public, so
     * code that calls new gets a separate object over the same default store.
     */
    public static PreferenceManager instance;
    public final SharedPreferences prefs;

    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * unreachable through the new key.
     */
    public static final String languageKey = "Language";
    public static final String privatePolicyKey = "PrivatePolicy";
    public static final String gestureErrorTimesKey = "GestureErrorTimes";

    public static final String recommendLastViewKey = "RecommendLastView";
    public static final String localLastViewKey = "LocalLastView";

    public static final String notifyPrivateKey = "NotifyPrivate";
    public static final String notifyCommentKey = "NotifyComment";
    public static final String notifyTouchKey = "NotifyTouch";
    public static final String notifyDatingKey = "NotifyDating";
    public static final String notifyInteractiveKey = "NotifyInteractive";
    public static final String notifySystemKey = "NotifySystem";

    public static final String newBottleMatchKey = "NewBottleMatch";

    public static final String guidePaomianState1Key = "GuidePaomianState1";
    public static final String guidePaomianState2Key = "GuidePaomianState2";

    public static final String guideDiscover1Key = "GuideDiscover1";
    public static final String guideDiscover3Key = "GuideDiscover3";

    public static final String chatInfoFoldKey = "ChatInfoFold";

    public PreferenceManager(Context context){
        // Fully qualified because this class is itself named PreferenceManager, so the simple name
        // would resolve to this class instead of the Android one.
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceManager getInstance(Context context){
        // Locking on the class keeps two threads from both seeing null and creating two instances.
        // Only the first caller's context is used; later context arguments are ignored.
        synchronized (PreferenceManager.class){
            if(instance == null){
                // Stores the application context's preferences, so the instance does not hold on
                // to the Activity or other context passed in.
                instance = new PreferenceManager(context.getApplicationContext());
            }

            return instance;
        }
    }

    public static SharedPreferences getPrefs(PreferenceManager manager) {
        return manager.prefs;
    }

    /**
     * Clear keys of Manager
     */
    public void removeKeys(String... keys){
        // All removals go into one editor and are written by a single commit. Keys that are not
        // present are no-ops, and an empty key list commits no changes.
        SharedPreferences.Editor editor = prefs.edit();

        for(String key : keys){
            editor.remove(key);
        }

        editor.commit();
    }

    public boolean getBoolean2(String key, boolean def){
        return prefs.getBoolean(key, def);
    }

    public void putBoolean2(String key, boolean value){
        // commit() writes to storage before returning, so a get right after this call sees the new
        // value.
        prefs.edit().putBoolean(key, value).commit();
    }

    public String getString2(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString2(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public int getInt2(String key, int def){
        return prefs.getInt(key, def);
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }

    public long getLong2(String key, long def){
        return prefs.getLong(key, def);
    }

    public void putLong2(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }

    public void putIntAsync(String key, int value) {
        // Unlike putInt2, this returns after execute() is called on the task. The write itself
        // happens inside ManagerPrefIntSaveTask, which receives this manager.
        new ManagerPrefIntSaveTask(this, key, value).execute();
    }

    public void putStringAsync(String key, String value) {
        new ManagerPrefSaveTask(this, key, value).execute();
    }

    public void putBooleanAsync(String key, boolean value) {
        new ManagerPrefBooleanSaveTask(this, key, value).execute();
    }

    public void putLongAsync(String key, long value) {
        new ManagerPrefLongSaveTask(this, key, value).execute();
    }

    /**
     * Activity.getPreferences uses a store named after the activity's class. Keys here are kept
     * apart from the default store, even when the key names are the same.
     */
    public static boolean getActivityBoolean(Activity activity, String key, boolean def){
        return activity.getPreferences(Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void putActivityBoolean(Activity activity, String key, boolean value){
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static String getActivityString(Activity activity, String key, String def) {
        return activity.getPreferences(Context.MODE_PRIVATE).getString(key, def);
    }

    public static int getActivityInt(Activity activity, String key, int def){
        return activity.getPreferences(Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void putActivityInt(Activity activity, String key, int value) {
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static long getActivityLong(Activity activity, String key, long def){
        return activity.getPreferences(Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void putActivityStringAsync(Activity activity, String key, String value) {
        new ActivityPrefSaveTask(activity, key, value).execute();
    }

    public static void putActivityIntAsync(Activity activity, String key, int value) {
        new ActivityPrefIntSaveTask(activity, key, value).execute();
    }

    public static void putActivityBooleanAsync(Activity activity, String key, boolean value) {
        new ActivityPrefBooleanSaveTask(activity, key, value).execute();
    }

    public static void putActivityLongAsync(Activity activity, String key, long value) {
        new ActivityPrefLongSaveTask(activity, key, value).execute();
    }

    /**
     * Removes keys in one batch from the calling activity's own store. Values in the default store
     * under the same names are left untouched.
     */
    public static void removeActivityKeys(Activity activity, String... keys){
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();

        for(String key : keys){
            editor.remove(key);
        }

        editor.commit();
    }

    /**
     * Clear key of Activity-level asynchronously
     */
    public static void removeActivityKeyAsync(Activity activity, String key) {
        // Only one key can be given, unlike removeActivityKeys. The removal is carried out by
        // ActivityPrefRemoveTask once execute() is called.
        new ActivityPrefRemoveTask(activity, key).execute();
    }
}
