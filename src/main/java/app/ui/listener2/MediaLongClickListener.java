package app.ui.listener2;

import android.content.Context;
import android.view.View;

import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.adapter.MediaAdapter;

/**
 * Long press on one's own album enters the album's edit mode.
 */
public class MediaLongClickListener implements View.OnLongClickListener {
    public final MediaAdapter adapter;

    public MediaLongClickListener(MediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        Context context = MediaAdapter.getContext(adapter);
        if (!(context instanceof MediaActivity)) return false;
        MediaActivity activity = (MediaActivity) context;
        // Only the owner's album has an edit mode; a second long press changes nothing.
        if (activity.mTopEditRl == null || activity.editMode) return false;
        activity.onEdit(v);
        return true;
    }
}
