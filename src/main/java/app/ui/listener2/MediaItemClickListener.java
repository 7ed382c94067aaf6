package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.MediaAdapter;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;

/**
 * Item tap: photos open the preview (or the unlock sheet), videos the video list.
 */
public class MediaItemClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;
    public final boolean isMySelf;

    public MediaItemClickListener(MediaAdapter adapter, int position, boolean isMySelf) {
        this.adapter = adapter;
        this.position = position;
        this.isMySelf = isMySelf;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        MediaAdapter.handleMediaClick(adapter, v, position, isMySelf);
    }
}
