/*
 * Debounced click handler created by the view binding, which sends taps to the media screen's
 * onDelete. Extra clicks that come before the next main-thread frame are dropped, so a double tap
 * calls onDelete once.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.activity.MediaActivity_ViewBinding;

public class MediaDeleteClickListener extends DebouncingOnClickListener {
    public final MediaActivity_ViewBinding binding;
    public final MediaActivity activity;

    public MediaDeleteClickListener(MediaActivity_ViewBinding binding, MediaActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onDelete(view);
    }
}
