package com.dortavio.prinerix.libs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.PublishMeetingActivity;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;
import com.dortavio.prinerix.uilogic.LogicGps;
import com.dortavio.prinerix.utils.GPSUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The meeting place search lists the places within 1 km of the device's fix, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class PoiSearchTest {
    @Test
    public void placeSearchRanksNearbyPlacesByDistance() throws Exception {
        TestServer.start();
        // the fix the location device reports: near Wangfujing, Beijing
        System.setProperty("amap.location", "39.913,116.406,北京市,北京市,东城区");
        try {
            GPSUtils.getInstance().start();
            TestServer.waitFor(() -> LogicGps.getInstance().getLocation() != null
                    && LogicGps.getInstance().getLocation().getLatitude() == 39.913);
        } finally {
            System.clearProperty("amap.location");
        }

        PublishMeetingActivity activity = Robolectric.buildActivity(PublishMeetingActivity.class).setup().get();
        activity.mPlaceRl.performClick();
        POISearchDialog dialog = (POISearchDialog) ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !dialog.searchResults.isEmpty());

        // Wangfujing ~480 m, the Palace Museum ~840 m; Tiananmen Square (~1300 m) is out of range
        assertEquals(2, dialog.searchResults.size());
        assertEquals("王府井步行街", dialog.searchResults.get(0).getTitle());
        assertEquals("故宫博物院", dialog.searchResults.get(1).getTitle());

        RecyclerView list = dialog.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        assertEquals("王府井步行街", activity.mPlaceTv.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
