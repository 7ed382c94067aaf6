package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.ImageSelectAdapter;

/**
 * The add tile (the cell after the chosen images) asks the listener to pick more images.
 */
public class ImageAddClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public ImageAddClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position != ImageSelectAdapter.pathsOf(adapter).size()) return;
        if (ImageSelectAdapter.listenerOf(adapter) != null) {
            ImageSelectAdapter.listenerOf(adapter).onImageClick();
        }
    }
}
