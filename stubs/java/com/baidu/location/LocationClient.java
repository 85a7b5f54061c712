package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK's client. There is no positioning service: a request, once
 * started, answers on the main thread with the "lat,lon" of the app's string setting
 * map_location.
 */
public class LocationClient {
	private final Context context;
	private final ArrayList listeners = new ArrayList();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/** 0 when a fix was requested, 1 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 1;
		// Unlike the SDK, no fix is measured here: every request gives this one fixed point, with
		// radius 0.
		String[] latLon = context.getString(context.getResources().getIdentifier("map_location", "string",
				context.getPackageName())).split(",");
		final BDLocation location = new BDLocation(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (Object listener : listeners)
					((BDLocationListener) listener).onReceiveLocation(location);
			}
		});
		return 0;
	}
}
