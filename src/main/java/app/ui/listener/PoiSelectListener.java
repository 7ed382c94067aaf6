/*
 * Applies a place chosen in the POI search dialog to the publish screen, reaching the activity
 * through the location click listener that created it.
 */
package app.ui.listener;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.dortavio.prinerix.ui.activity.PublishDynamicActivity;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;

public class PoiSelectListener implements POISearchDialog.OnPOIListener {
  public final PublishDynamicLocationClickListener locationClickListener;
  public final POISearchDialog dialog;

  public PoiSelectListener(PublishDynamicLocationClickListener locationClickListener, POISearchDialog dialog) {
    this.locationClickListener = locationClickListener;
    this.dialog = dialog;
  }

  @Override
  public void onPoiSelected(PoiItem poiItem) {
    locationClickListener.activity.mPlaceTv.setText(poiItem.getTitle());
    locationClickListener.activity.mPlaceCloseIv.setVisibility(View.VISIBLE);
    // The dialog is dismissed after the place title and close icon are set, and the keyboard is
    // hidden last so it is closed once the dialog is gone.
    dialog.dismiss();
    PublishDynamicActivity.hideKeyboard(locationClickListener.activity);
  }
}
