/*
 * Runs one background thread that reads lines from a socket whose host and port come from
 * resources. A line starting with "TOKEN " stores the rest as main.token, loads the login
 * preferences if needed, and runs StartServicesRunnable on the same thread. Every other line is
 * parsed as a JSON object, and its fields are copied into a broadcast limited to this package.
 * When the stream ends or any step throws, the thread logs, clears reader and stops, so the next
 * start command opens a new connection.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import cn.ralrotra.client2608000.R;
import cn.ralrotra.client2608000.main;
import unnamed.ApiClient;
import unnamed.PrefsHelper;
import unnamed.StartServicesRunnable;

/**
 * The push service of push mode "socket": it keeps a connection to the push server, which first
 * names this device's token and then sends one JSON line per push. The token is bound to the login
 * through StartServicesRunnable, and each push goes out as the push broadcast BootReceiver shows.
 */
public class TuisongService extends Service {
	/**
	 * Non-null while a reader thread runs; onStartCommand checks it so a second connection is not
	 * opened.
	 */
	private Thread reader;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (reader == null) {
			reader = new Thread(new Runnable() {
				@Override
				public void run() {
					receive();
				}
			});
			reader.start();
		}
		// START_STICKY asks the system to recreate the service after killing it.
		return START_STICKY;
	}

	private void receive() {
		try {
			Socket socket = new Socket(getString(R.string.push_host), getResources().getInteger(R.integer.push_port));
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				if (line.startsWith("TOKEN ")) {
					// The prefix is six characters long, so substring(6) keeps everything after
					// it.
					main.token = line.substring(6);
					// Started at boot the app has not read its login preferences yet.
					if (main.getPrefs() == null)
						main.setPrefs(null, new PrefsHelper(getSharedPreferences("login", MODE_PRIVATE)));
					new StartServicesRunnable(this).run();
				} else {
					// A line that is not JSON, or that lacks a field, throws and ends the
					// connection.
					JSONObject push = new JSONObject(line);
					Intent intent = new Intent("android.cn.zhui.push" + getString(R.string.appid));
					// setPackage keeps the broadcast inside this app.
					intent.setPackage(getPackageName());
					intent.putExtra("SCID", push.getInt("SCID"));
					intent.putExtra("SoftID", push.getInt("SoftID"));
					intent.putExtra("NewLastID", push.getLong("NewLastID"));
					intent.putExtra("NewContent", push.getString("NewContent"));
					intent.putExtra("ZhuiType", push.getInt("ZhuiType"));
					intent.putExtra("ZhuiID", push.getInt("ZhuiID"));
					sendBroadcast(intent);
				}
			}
			socket.close();
		} catch (Exception e) {
			ApiClient.logError("TuisongService", String.valueOf(e.getMessage()));
		}
		reader = null;
	}
}
