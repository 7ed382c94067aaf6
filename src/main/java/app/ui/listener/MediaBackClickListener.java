/*
 * Ends the media activity by calling finish when the attached back view is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.MediaActivity;

public class MediaBackClickListener implements View.OnClickListener {
    public final MediaActivity activity;

    public MediaBackClickListener(MediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
