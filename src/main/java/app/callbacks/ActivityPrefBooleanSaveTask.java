package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Writes one boolean preference on a background thread. The store is the activity's own
 * preferences, not the app-wide ones.
 */
public final class ActivityPrefBooleanSaveTask extends AsyncTask<Void, Void, Void> {

    public final String key;
    public final boolean value;
    public final Activity activity;

    public ActivityPrefBooleanSaveTask(Activity activity, String key, boolean value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit is synchronous, which is acceptable here because this runs off the main thread.
        editor.commit();
        return null;
    }

}
