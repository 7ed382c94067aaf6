// Stand-in for the AMap 3D map's BaseOptions: base of overlay option objects (plain stand-in).
package com.amap.api.maps.model;

public class BaseOptions {
}
