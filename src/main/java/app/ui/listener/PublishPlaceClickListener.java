/*
 * Clears the chosen location on the publish screen. The place text is reset to the str_where_am_i
 * string, and the close icon next to it is hidden.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.tlink.prinerix.R;

/**
 * PublishDynamicActivity 中"位置"点击回调
 */
public class PublishPlaceClickListener implements View.OnClickListener {
    public final PublishDynamicActivity activity;

    public PublishPlaceClickListener(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mPlaceTv.setText(R.string.str_where_am_i);
        activity.mPlaceCloseIv.setVisibility(View.GONE);
    }
}
