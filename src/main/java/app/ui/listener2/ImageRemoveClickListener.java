package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.ImageSelectAdapter;

/**
 * Delete button of a chosen image: the image leaves the selection.
 */
public class ImageRemoveClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final int position;

    public ImageRemoveClickListener(ImageSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position >= ImageSelectAdapter.pathsOf(adapter).size()) return;
        ImageSelectAdapter.pathsOf(adapter).remove(position);
        adapter.notifyDataSetChanged();
    }
}
