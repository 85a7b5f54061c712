package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: something a MapView holds in its overlay list.
 */
public class Overlay {
}
