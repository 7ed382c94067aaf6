package com.dortavio.prinerix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.BTSweet;
import com.dortavio.prinerix.uilogic.PrineRixUpdater;
import com.dortavio.prinerix.uilogic.accountDb.DBCenter;
import com.dortavio.prinerix.utils.CrashHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The app process. Sets up the singletons that need a Context and keeps the stack of live
 * activities, so code without an Activity at hand can reach the top one.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    /**
     * Live activities in creation order; the last one is on top.
     */
    public List<Activity> activities = new ArrayList<>();

    /**
     * Activities between onStart and onStop; above 0 the app is in the foreground.
     */
    public int startedCount = 0;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());

        CrashHandler.getInstance().init(this);
        DBCenter.getInstance().init(this);
        PrineRixUpdater.getInstance().init(this);
        BTSweet.getInstance().init(this);
        BTMarket.getInstance().setContext(this);
        BTAccount.getInstance().init(this);
    }

    /**
     * The activity on top of the stack, or null when none is alive.
     */
    public static Activity getTopActivity() {
        if (instance == null || instance.activities.isEmpty()) {
            return null;
        }
        return instance.activities.get(instance.activities.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /**
     * The live MainActivity, or null when it is not running.
     */
    public static Activity getMainActivity() {
        if (instance == null) {
            return null;
        }
        for (int i = instance.activities.size() - 1; i >= 0; i--) {
            if (instance.activities.get(i) instanceof MainActivity) {
                return instance.activities.get(i);
            }
        }
        return null;
    }

    public boolean isMainActivityRunning() {
        return getMainActivity() != null;
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    public boolean isLoggedIn() {
        return BTAccount.getInstance().isLoggedIn();
    }

    public class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The resumed one is the one the user sees, so it moves to the top.
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedCount > 0) {
                startedCount--;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    }
}
