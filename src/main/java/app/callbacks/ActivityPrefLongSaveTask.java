package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Writes one long preference on a background thread. The store is the activity's own
 * preferences, not the app-wide ones.
 */
public final class ActivityPrefLongSaveTask extends AsyncTask<Void, Void, Void> {

    public final String key;
    public final long value;
    public final Activity activity;

    public ActivityPrefLongSaveTask(Activity activity, String key, long value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // commit is synchronous, which is acceptable here because this runs off the main thread.
        editor.commit();
        return null;
    }

}
