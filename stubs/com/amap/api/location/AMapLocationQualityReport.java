// Stand-in for AMap location's AMapLocationQualityReport: the conditions a fix was taken under.
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;

    private boolean wifiAble;
    private int gpsStatus = GPS_STATUS_OK;
    private int gpsSatellites;
    private String networkType = "";
    private long netUseTime;

    public boolean isWifiAble() {
        return wifiAble;
    }

    public void setWifiAble(boolean wifiAble) {
        this.wifiAble = wifiAble;
    }

    public int getGPSStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(int gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public int getGPSSatellites() {
        return gpsSatellites;
    }

    public void setGPSSatellites(int gpsSatellites) {
        this.gpsSatellites = gpsSatellites;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public long getNetUseTime() {
        return netUseTime;
    }

    public void setNetUseTime(long netUseTime) {
        this.netUseTime = netUseTime;
    }
}
