/*
 * Commits a SharedPreferences editor on an AsyncTask background thread, so the synchronous commit
 * stays off the caller's thread.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.al.ErrorReporter;

public final class SpCommitTask extends AsyncTask<Void, Void, Void> {
    public final SharedPreferences.Editor editor;

    public SpCommitTask(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public Void doInBackground(Void... v) {
        try {
            if (null != editor) {
                editor.commit();
            }
        } catch (Throwable e){
            // A failed commit is sent to ErrorReporter under the tags SPUtil and commit rather
            // than crashing the task; a null editor is simply skipped.
            ErrorReporter.report(e, "SPUtil", "commit");
        }
        return null;
    }
}
