/*
 * Stores one boolean under key in the SharedPreferences that PreferenceManager.getPrefs returns
 * for manager. Key, value and manager are fixed at construction, and execute runs the write on
 * AsyncTask's background thread.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.dortavio.prinerix.utils.PreferenceManager;

/**
 * Saves one boolean into the manager's preferences off the main thread.
 */
public class ManagerPrefBooleanSaveTask extends AsyncTask<Void, Void, Void> {

    public final String key;
    public final boolean value;
    public final PreferenceManager manager;

    public ManagerPrefBooleanSaveTask(PreferenceManager manager, String key, boolean value) {
        this.manager = manager;
        this.key = key;
        this.value = value;
    }

    @Override
    public Void doInBackground(Void... voids) {
        SharedPreferences prefs = PreferenceManager.getPrefs(manager);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit blocks until the write ends; running it in doInBackground keeps that wait off the
        // main thread.
        editor.commit();
        return null;
    }
}
