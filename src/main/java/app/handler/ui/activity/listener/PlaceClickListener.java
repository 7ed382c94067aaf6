package app.handler.ui.activity.listener;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;

/**
 * Place row of the publish-meeting form: opens the place search; the chosen place's title goes
 * into the place field and the dialog closes.
 */
public class PlaceClickListener implements View.OnClickListener, POISearchDialog.OnPOIListener {
    public final PublishMeetingActivity activity;
    public POISearchDialog dialog;

    public PlaceClickListener(PublishMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog = new POISearchDialog(activity);
        dialog.setOnPoiListener(this);
        dialog.show();
    }

    @Override
    public void onPoiSelected(PoiItem poiItem) {
        activity.mPlaceTv.setText(poiItem.getTitle());
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
