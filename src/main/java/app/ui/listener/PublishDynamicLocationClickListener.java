/*
 * Opens a fresh POI search dialog each time the location row is tapped, hiding the keyboard first.
 */
package app.ui.listener;

import android.view.View;

import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;

public class PublishDynamicLocationClickListener implements View.OnClickListener {
  public final PublishDynamicActivity activity;
  public PublishDynamicLocationClickListener(PublishDynamicActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PublishDynamicActivity.hideKeyboard(activity);
    POISearchDialog poiSearchDialog = new POISearchDialog(activity);
    // The select listener gets this listener and the dialog, so a pick can update the activity and
    // dismiss that same dialog.
    poiSearchDialog.setOnPoiListener(new PoiSelectListener(this, poiSearchDialog));
    poiSearchDialog.show();
  }
}
