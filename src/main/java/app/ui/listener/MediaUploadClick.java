/*
 * Sends a click on the media screen to the activity's onUpload, passing along the clicked view.
 * The debouncing base class drops clicks that come before it re-enables itself, so a double tap
 * gives one call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.activity.MediaActivity_ViewBinding;

public class MediaUploadClick extends DebouncingOnClickListener {
    public final MediaActivity activity;
    public final MediaActivity_ViewBinding binding;

    public MediaUploadClick(MediaActivity_ViewBinding binding, MediaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onUpload(v);
    }
}
