package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's engine, which is not rebuilt: it keeps the app's listener and
 * starts nothing, since no map or key server is reached from here.
 */
public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	/**
	 * Unlike the SDK, this never checks the key or calls the listener.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
