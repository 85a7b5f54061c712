package com.nd.analytics;

import android.content.Context;

/**
 * Stand-in for the outside analytics service, which is not rebuilt: sessions are opened and
 * closed without being reported anywhere, so the app's calls run.
 */
public final class NdAnalytics {

	public static void onStartSession(Context context) {
	}

	public static void onStopSession(Context context) {
	}
}
