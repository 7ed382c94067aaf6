package app.ui.listener2;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

import com.dortavio.prinerix.ui.adapter.MediaAdapter;

/**
 * Long press on a photo in the album preview. The preview keeps its own long-press handling, so
 * the press is not consumed.
 */
public class MediaDestroyLongClickListener implements OnBigImageLongClickListener {
    public final MediaAdapter adapter;

    public MediaDestroyLongClickListener(MediaAdapter adapter) {
        this.adapter = adapter;
    }
}
