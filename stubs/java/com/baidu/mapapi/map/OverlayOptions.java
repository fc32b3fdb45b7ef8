// Stand-in for the Baidu map SDK's overlay description: the base of the things put on a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
