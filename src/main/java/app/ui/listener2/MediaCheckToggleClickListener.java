package app.ui.listener2;

import android.view.View;

import com.dortavio.prinerix.ui.adapter.MediaAdapter;

/**
 * In selection mode the light mask covers the item; tapping it toggles the item's checkbox.
 */
public class MediaCheckToggleClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final MediaAdapter.UserSquareViewHolder holder;

    public MediaCheckToggleClickListener(MediaAdapter adapter, MediaAdapter.UserSquareViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
