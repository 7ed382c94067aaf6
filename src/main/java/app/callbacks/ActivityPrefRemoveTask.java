package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Removes one preference on a background thread. The store is the activity's own
 * preferences, not the app-wide ones.
 */
public final class ActivityPrefRemoveTask extends AsyncTask<Void, Void, Void> {

    public final String key;
    public final Activity activity;

    public ActivityPrefRemoveTask(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // commit is synchronous, which is acceptable here because this runs off the main thread.
        editor.commit();
        return null;
    }

}
