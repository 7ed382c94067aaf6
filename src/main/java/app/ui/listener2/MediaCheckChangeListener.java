package app.ui.listener2;

import android.widget.CompoundButton;

import com.dortavio.prinerix.ui.adapter.MediaAdapter;

/**
 * Keeps the item's check flag in step with its checkbox.
 */
public class MediaCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MediaAdapter adapter;
    public final int position;

    public MediaCheckChangeListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (position < MediaAdapter.getMediaList(adapter).size()) {
            MediaAdapter.getMediaList(adapter).get(position).setCheck(isChecked);
        }
    }
}
