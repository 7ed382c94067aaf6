package com.dortavio.prinerix.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dortavio.prinerix.BaseApplication;

import app.callbacks.GpsLocationListener;

/**
 * One-shot AMap positioning: start() asks for a fix, GpsLocationListener caches it here, stops
 * the client and publishes it through LogicGps.
 */
public class GPSUtils {

    public static GPSUtils instance;

    public AMapLocationClient locationClient;

    /**
     * Last fix delivered, successful or not; null before the first one.
     */
    public AMapLocation lastLocation;

    public static synchronized GPSUtils getInstance() {
        if (instance == null) {
            instance = new GPSUtils();
        }
        return instance;
    }

    public void start() {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(BaseApplication.getInstance());
            locationClient.setLocationListener(new GpsLocationListener(this));
        }
        locationClient.startLocation();
    }

    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    public static void setLastLocation(GPSUtils utils, AMapLocation location) {
        utils.lastLocation = location;
    }

    /**
     * Readable text of the GPS status codes in AMap's location quality report.
     */
    public String getGpsStatusString(int statusCode) {
        switch (statusCode) {
            case 0:
                return "GPS状态正常";
            case 1:
                return "手机中没有GPS Provider，无法进行GPS定位";
            case 2:
                return "GPS关闭，建议开启GPS，提高定位质量";
            case 3:
                return "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
            case 4:
                return "没有GPS定位权限，建议开启gps定位权限";
            default:
                return "";
        }
    }

    public static String getGpsStatusString(GPSUtils utils, int statusCode) {
        return utils.getGpsStatusString(statusCode);
    }
}
