// Stand-in for AMap location's AMapLocationClient (a location device: plain stand-in). The fix
// comes from a setting, in this order:
//   1. the system property "amap.location",
//   2. the string "location" in the app's SharedPreferences file "amap_location",
// both written "latitude,longitude[,city[,province[,district[,address]]]]", e.g.
// "30.2741,120.1551,杭州市,浙江省,西湖区". startLocation reports that fix to the listener on the
// main thread (error code 0); with no setting it reports error 12 (no location available).
// It keeps reporting once a second until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    public static final String PROPERTY = "amap.location";
    public static final String PREFS = "amap_location";
    public static final String PREF_KEY = "location";
    private static final long INTERVAL_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = readLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** The fix from the setting, or an error fix when none is set or it does not parse. */
    private AMapLocation readLocation() {
        String setting = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(setting) && context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            setting = prefs.getString(PREF_KEY, null);
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (TextUtils.isEmpty(setting)) {
            return error(location, "no location set (" + PROPERTY + ")");
        }
        String[] parts = setting.split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return error(location, "bad location setting: " + setting);
        }
        location.setAccuracy(30f);
        location.setCountry("中国");
        location.setCity(part(parts, 2));
        location.setProvince(part(parts, 3));
        location.setDistrict(part(parts, 4));
        location.setAddress(part(parts, 5));
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setErrorInfo("success");
        return location;
    }

    private static String part(String[] parts, int index) {
        return parts.length > index ? parts[index].trim() : "";
    }

    private static AMapLocation error(AMapLocation location, String detail) {
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        location.setErrorInfo("location unavailable");
        location.setLocationDetail(detail);
        return location;
    }
}
