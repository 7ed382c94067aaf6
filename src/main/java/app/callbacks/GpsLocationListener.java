/*
 * Receives AMap location results and logs a readable report of either the fix or the error,
 * followed by the location-quality report. It then caches the result in GPSUtils and stops
 * locating, so locating ends after the first delivered result. Only a fix with error code 0 then
 * posts a LocationSyncTask to the UI thread, which updates the server and the UI.
 */
package app.callbacks;

import android.util.Log;

import com.aliyun.svideo.common.utils.ThreadUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dortavio.prinerix.utils.GPSUtils;

/**
 * 高德定位回调
 *
 */
public class GpsLocationListener implements AMapLocationListener {

    public final GPSUtils utils;

    public GpsLocationListener(GPSUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored entirely: nothing is logged, cached or stopped.
        if (aMapLocation != null) {
            // The buffer only builds debug text; its sole use is the Log.d call below.
            StringBuffer sb = new StringBuffer();
            //errCode等于0代表定位成功，其他的为定位失败
            if (aMapLocation.getErrorCode() == 0) {
                sb.append("定位成功" + "\n");
                sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                // 获取当前提供定位服务的卫星个数
                sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                sb.append("省            : " + aMapLocation.getProvince() + "\n");
                sb.append("市            : " + aMapLocation.getCity() + "\n");
                sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                sb.append("区            : " + aMapLocation.getDistrict() + "\n");
                sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                //定位完成的时间
                sb.append("定位时间: " + aMapLocation.getTime() + "\n");
            } else {
                //定位失败
                sb.append("定位失败" + "\n");
                sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
            }
            sb.append("***定位质量报告***").append("\n");
            // The quality report is read for both successful and failed results, so this section
            // is logged either way.
            sb.append("* WIFI开关：").append(aMapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
            // The GPS status arrives as an integer code, which GPSUtils turns into text.
            sb.append("* GPS状态：").append(GPSUtils.getGpsStatusString(utils, aMapLocation.getLocationQualityReport().getGPSStatus())).append("\n");
            sb.append("* GPS星数：").append(aMapLocation.getLocationQualityReport().getGPSSatellites()).append("\n");
            sb.append("* 网络类型：" + aMapLocation.getLocationQualityReport().getNetworkType()).append("\n");
            sb.append("* 网络耗时：" + aMapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
            sb.append("****************").append("\n");

            // Written at debug level under the tag "GPSUtils".
            Log.d("GPSUtils", sb.toString());

            //缓存本次的定位信息
            GPSUtils.setLastLocation(utils, aMapLocation);

            //停止定位
            GPSUtils.getInstance().stopLocation();

            // Failed results are still cached above, so the cached last location may carry a
            // non-zero error code; only successes go on to the server and LogicGps.
            if (aMapLocation.getErrorCode() == 0) {
                // ThreadUtils runs the server update and the UI notification on the UI thread.
                ThreadUtils.runOnUiThread(new LocationSyncTask(this, aMapLocation));
            }

        }
    }

}
