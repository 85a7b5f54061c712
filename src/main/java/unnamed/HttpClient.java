/*
 * Static HTTP helpers for the app. send issues a GET through open and read, and it can serve or
 * store the body in an in-memory cache keyed by URL; request parses that body as JSON.
 * postMultipart and uploadFile build a multipart/form-data body in memory and stream it in 8 KB
 * chunks, with uploadFile reporting progress to an EvaluationAdapter. Every URL passes through
 * redirect first, and read accepts only a 200 answer and unzips gzip bodies.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import cn.ralrotra.client2608000.R;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import org.json.JSONObject;

/**
 * HTTP to the app's server over HttpURLConnection: JSON requests, multipart posts, uploads and
 * downloads. Answers may come gzipped.
 */
public final class HttpClient {
	/** Carrier proxy host that ApiUrlBuilder picks from the network type; never contacted. */
	public static String baseHost;

	/** The hosts written into the code (upload and image servers); the image_host_url setting replaces them. */
	private static final String[] FIXED_HOSTS = { "http://www.upload-server.example", "http://images.example",
			"http://img.cdn.example" };

	/**
	 * Each part starts with "--" plus this string, and the body ends with "--", this string and
	 * "--".
	 */
	private static final String BOUNDARY = "----client2608000boundary";

	/** Cached answers by URL: expiry time in milliseconds and body. */
	private static final Map<String, Object[]> cache = new HashMap<String, Object[]>();

	public static JSONObject request(Context context, String url, int cacheTime, boolean refresh, boolean store)
			throws Exception {
		return new JSONObject(send(context, url, cacheTime, refresh, store));
	}

	/**
	 * GET url and return the body. An answer younger than cacheTime seconds is taken from the
	 * cache unless refresh is set; store keeps the new answer there.
	 */
	public static String send(Context context, String url, int cacheTime, boolean refresh, boolean store)
			throws Exception {
		// A cacheTime of 0 or less turns caching off both ways. refresh skips only the lookup, so
		// a refreshed answer can still be stored.
		if (cacheTime > 0 && !refresh) {
			synchronized (cache) {
				Object[] entry = cache.get(url);
				// An expired entry stays in the map until a later store for the same URL
				// overwrites it.
				if (entry != null && (Long) entry[0] > System.currentTimeMillis())
					return (String) entry[1];
			}
		}
		String body = new String(read(open(context, url)), "UTF-8");
		if (cacheTime > 0 && store) {
			synchronized (cache) {
				// Expiry is now plus cacheTime seconds: cacheTime 60 keeps the body for 60000 ms.
				cache.put(url, new Object[] { System.currentTimeMillis() + cacheTime * 1000L, body });
			}
		}
		return body;
	}

	/** POST the form fields of body ("a=1&b=2") and the parts as multipart/form-data. */
	public static JSONObject postMultipart(Context context, String url, String body, ActionParamItem[] parts)
			throws Exception {
		return uploadFile(context, url, body, parts, null, null, null);
	}

	/**
	 * As postMultipart; while the parts are sent, entry.progress follows the share sent (below
	 * 100) and the adapter is refreshed through the handler.
	 */
	public static JSONObject uploadFile(Context context, String url, String body, ActionParamItem[] parts,
			Handler handler, EvaluationAdapter adapter, ParcelableItem entry) throws Exception {
		ByteArrayOutputStream form = new ByteArrayOutputStream();
		// Worked example: body "a=1&b=2" gives the text parts a and b. A pair with no '=' or an
		// empty name, such as "=x", is skipped.
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0)
				continue;
			form.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + pair.substring(0, eq)
					+ "\"\r\n\r\n" + pair.substring(eq + 1) + "\r\n").getBytes("UTF-8"));
		}
		if (parts != null) {
			for (ActionParamItem part : parts) {
				// Each file part is named by part.value and carries part.fileName and
				// part.contentType in its headers; null data gives an empty part body.
				form.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + part.value
						+ "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.contentType + "\r\n\r\n")
						.getBytes("UTF-8"));
				if (part.data != null)
					form.write(part.data);
				form.write("\r\n".getBytes("UTF-8"));
			}
		}
		form.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		// The whole body is built first, so its exact length is known for fixed-length streaming.
		byte[] data = form.toByteArray();

		HttpURLConnection connection = (HttpURLConnection) new URL(redirect(context, url)).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		// Fixed-length mode sends a Content-Length and streams the bytes instead of buffering the
		// whole body in the connection, so progress follows the chunked writes below.
		connection.setFixedLengthStreamingMode(data.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		connection.setRequestProperty("Accept-Encoding", "gzip");
		OutputStream out = connection.getOutputStream();
		for (int sent = 0; sent < data.length;) {
			int chunk = Math.min(8192, data.length - sent);
			out.write(data, sent, chunk);
			sent += chunk;
			if (entry != null) {
				// Worked example: 16384 of 20000 bytes gives 16384 * 99 / 20000 = 81, and the last
				// chunk gives 99. The long arithmetic keeps sent * 99 from overflowing int on
				// large bodies.
				entry.progress = (int) (sent * 99L / data.length);
				// One refresh is posted per chunk; handler must be non-null whenever entry is.
				handler.post(new AdapterRefreshTask(adapter));
			}
		}
		out.close();
		return new JSONObject(new String(read(connection), "UTF-8"));
	}

	public static Bitmap downloadBitmap(Context context, String url) throws Exception {
		byte[] data = read(open(context, url));
		// decodeByteArray returns null for data it cannot decode, and that null is turned into an
		// IOException naming the URL.
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null)
			throw new IOException("Not an image: " + url);
		return bitmap;
	}

	/** Saves the answer to localPath and returns that path. */
	public static String downloadFile(Context context, String url, String localPath) throws Exception {
		// The file is opened before the request, and the finally closes it whether or not the
		// download succeeds.
		FileOutputStream out = new FileOutputStream(localPath);
		try {
			downloadToStream(context, url, out);
		} finally {
			out.close();
		}
		return localPath;
	}

	public static void downloadToStream(Context context, String url, OutputStream out) throws Exception {
		out.write(read(open(context, url)));
		out.flush();
	}

	private static HttpURLConnection open(Context context, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(redirect(context, url)).openConnection();
		// Allows 15 s to connect and 30 s of waiting per read.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setRequestProperty("Accept-Encoding", "gzip");
		return connection;
	}

	private static String redirect(Context context, String url) {
		for (String host : FIXED_HOSTS) {
			if (url.startsWith(host + "/"))
				return context.getString(R.string.image_host_url) + url.substring(host.length());
		}
		return url;
	}

	/** The body of a 200 answer, unzipped when gzipped; other codes throw. */
	private static byte[] read(HttpURLConnection connection) throws IOException {
		try {
			int code = connection.getResponseCode();
			// Any final code other than 200 throws an IOException with the code and the URL.
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + code + " " + connection.getURL());
			InputStream in = connection.getInputStream();
			if ("gzip".equalsIgnoreCase(connection.getContentEncoding()))
				in = new GZIPInputStream(in);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			// Disconnects on every path, the thrown non-200 case included.
			connection.disconnect();
		}
	}
}
