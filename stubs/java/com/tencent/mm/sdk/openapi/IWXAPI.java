package com.tencent.mm.sdk.openapi;

import android.content.Context;

import cn.ralrotra.client2608000.R;

/**
 * Stand-in for the WeChat share service's API object, which is not rebuilt: whether WeChat is
 * installed comes from the wx_installed setting (a test may change the field), and the last
 * request sent is kept instead of being delivered.
 */
public class IWXAPI {
	public boolean installed;
	public SendMessageToWX.Req lastReq;

	public IWXAPI(Context context) {
		installed = context.getResources().getBoolean(R.bool.wx_installed);
	}

	public boolean isWXAppInstalled() {
		return installed;
	}

	/** Keeps req when WeChat is there; says whether it went. */
	public boolean sendReq(SendMessageToWX.Req req) {
		if (installed)
			lastReq = req;
		return installed;
	}
}
