// Stand-in for the AMap 3D map's MapConfig (plain stand-in: map state values).
package com.autonavi.base.amap.mapcore;

public class MapConfig {
}
