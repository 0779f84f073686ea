/*
 * Opens HTTP connections with 30-second connect and read timeouts, either for GET reads or for
 * form-encoded POST bodies built from a map, and copies streams. openStream and postStream both go
 * through openConnection, which first turns off keep-alive below SDK level 8. Callers get the
 * response input stream back and close it themselves; copy closes neither of its streams.
 */
package zw.co.mobility.commons;

import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

public class HttpUtils {

	/**
	 * Returns the total number of bytes moved through an 8 KB buffer until read returns -1; a
	 * stream already at its end gives 0.
	 */
	public static int copy(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[8 * 1024];

		int bytesTotal = 0;
		int bytesRead = -1;
		while (-1 != (bytesRead = input.read(buffer))) {
			output.write(buffer, 0, bytesRead);
			bytesTotal += bytesRead;
		}

		return bytesTotal;
	}

	public static InputStream openStream(String urlString) throws IOException {
		HttpURLConnection connection = openConnection(urlString);

		connection.connect();

		return connection.getInputStream();
	}

	public static InputStream postStream(String urlString, HashMap param) throws IOException {
		HttpURLConnection connection = openConnection(urlString);

		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

		connection.connect();

		// A null or empty map writes no body, but the response stream is still returned.
		if (param != null && !param.isEmpty()) {
			StringBuffer buff = new StringBuffer();
			int i = 0;
			for (Iterator iterator = param.keySet().iterator(); iterator.hasNext();) {
				String name = (String) iterator.next();
				Object rawValue = param.get(name);
				// Null values are sent as empty, so {a=null, b="x y"} gives "a=&b=x+y", with pairs
				// in the map's iteration order.
				String value = rawValue == null ? null : rawValue.toString();
				try {
					if (value == null) {
						value = "";
					} else {
						value = URLEncoder.encode(value, "UTF-8");
					}
				} catch (UnsupportedEncodingException e) {
				}
				buff.append(name).append("=");
				buff.append(value);

				// The counter against the map size puts "&" only between pairs, so the last pair
				// has no trailing separator.
				if (i != param.size() - 1) {
					buff.append("&");
				}
				i++;

			}

			String postData = buff.toString();
			Log.i("Encoded", postData);

			OutputStream out = connection.getOutputStream();
			try {
				out.write(postData.getBytes());
			} finally {
				out.close();
			}
		}
		return connection.getInputStream();
	}

	public static boolean isSdkAtLeast9() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static HttpURLConnection openConnection(String path) throws IOException {
		configureKeepAlive();
		HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
		// Both timeouts are in milliseconds, 30 seconds each.
		connection.setReadTimeout(30000);
		connection.setConnectTimeout(30000);
		connection.setDoInput(true);
		connection.setRequestMethod("GET");
		return connection;
	}

	public static boolean isSdkAtLeast8() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	/**
	 * Only SDK levels below 8 change the system property; newer levels keep the default.
	 */
	public static void configureKeepAlive() {
		if (!isSdkAtLeast8()) {

			// Disable connection pooling before Froyo.
			System.setProperty("http.keepAlive", "false");
		}
	}
}
