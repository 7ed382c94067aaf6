/*
 * Runnable posted to the UI thread after a successful fix. It sends longitude and latitude to the
 * server through BTAccount with a VoidResponse, then hands the AMapLocation to LogicGps.
 */
package app.callbacks;

import com.amap.api.location.AMapLocation;
import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.uilogic.LogicGps;

public class LocationSyncTask implements Runnable {
    public final GpsLocationListener outer;

    public final AMapLocation aMapLocation;

    public LocationSyncTask(GpsLocationListener outer, AMapLocation aMapLocation) {
        this.outer = outer;
        this.aMapLocation = aMapLocation;
    }

    @Override
    public void run() {
        //1、告诉服务器
        BTAccount.getInstance().updateLocation(aMapLocation.getLongitude(), aMapLocation.getLatitude(), new VoidResponse(this));
        //2、告诉界面
        LogicGps.getInstance().setLocation(aMapLocation);
    }
}
