package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Writes one int preference on a background thread. The store is the activity's own
 * preferences, not the app-wide ones.
 */
public final class ActivityPrefIntSaveTask extends AsyncTask<Void, Void, Void> {

    public final String key;
    public final int value;
    public final Activity activity;

    public ActivityPrefIntSaveTask(Activity activity, String key, int value) {
        this.activity = activity;
        this.key = key;
        this.value = value;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit is synchronous, which is acceptable here because this runs off the main thread.
        editor.commit();
        return null;
    }

}
