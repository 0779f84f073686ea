package zw.co.mobility.advert;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Runs one HTTP request per execute call, then serves the kept body through the Reader methods.
 * read returns -1 once the body is used up or closed.
 */
public class HttpResponseReader extends Reader {

	/**
	 * Static, so every instance shares it. It is keyed by host name, and each entry is a table
	 * from cookie name to value.
	 */
	private static Hashtable cookies;
	private static TransferListener listener;

	private int responseCode;
	private String errorMessage;
	private String responseBody = null;
	int readPosition = 0;
	boolean eof = false;

	private boolean failed = false;


	/**
	 * Joins the host's cookies as "a=1;b=2;" in Hashtable enumeration order. Returns null when
	 * nothing is stored for the host.
	 */
	private String getCookieHeader(String host) {

		String cookieHeader = null;
		if (cookies != null) {
			if (cookies.containsKey(host)) {
				Hashtable table = (Hashtable) cookies.get(host);
				StringBuffer buff = new StringBuffer(100);
				for (Enumeration key = table.keys(); key.hasMoreElements();) {
					String keyString = (String) key.nextElement();
					String val = (String) table.get(keyString);
					buff.append(keyString);
					buff.append('=');
					buff.append(val);
					buff.append(';');
				}
				cookieHeader = buff.toString();
			}
			System.out.println("Cookie:" + (cookieHeader == null ? null : "[hidden]"));
		}

		return cookieHeader;
	}

	private void notifyBytesSent(int bytes) {
		if (listener != null) {
			listener.onBytesSent(bytes);
		}

	}

	/**
	 * Keeps only the first name=value pair of the header value and drops attributes after the
	 * first ';'. A later value for the same name replaces the earlier one.
	 */
	private void storeCookie(String host, String cook) {

		if (cookies == null) {
			cookies = new Hashtable();
		}

		Hashtable cookieSet;
		if (cookies.containsKey(host)) {
			cookieSet = (Hashtable) cookies.get(host);
		} else {
			
			cookieSet = new Hashtable();
			cookies.put(host, cookieSet);
		}
		int pos = cook.indexOf('=');
		// a cookie without attributes has no ';'
		int end = cook.indexOf(';');
		if (end < 0) {
			end = cook.length();
		}
		String key = cook.substring(0, pos);
		String val = cook.substring(pos + 1, end);
		
		cookieSet.put(key, val);

System.out.println("Stored");
System.out.println("Key:" + key);
System.out.println("Val:[hidden]");
		
	}

	private void notifyBytesReceived(int bytes) {
		if (listener != null) {
			listener.onBytesReceived(bytes);
		}
	}

	/**
	 * Sends the request and keeps the response body. Parameters are URL-encoded
	 * and appended to the query for GET or written as the request body otherwise.
	 */
	public void execute(String sUrl, String httpMethod, String[] params,
			String values[]) {

		// Reset so a previous call's outcome does not carry over. responseCode stays -1 when no
		// status is read.
		failed = false;
		responseCode=-1;
		responseBody = null;
		errorMessage = null;
		readPosition = 0;
		eof = false;
		
		URL url = null;
		String bodyContent = "";
		if (params != null) {
			StringBuffer buff = new StringBuffer();
			// values must be at least as long as params. Each entry is encoded into value, leaving
			// the caller's array as given, so a redirect's call encodes it only once.
			for (int i = 0; i < params.length; i++) {
				String value = values[i];
				try {
					if (value == null) {
						value = "";
					} else {
						value = URLEncoder.encode(value, "UTF-8");
					}

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				buff.append(params[i]).append("=");
				if (value != null) {
					buff.append(value);
				}
				// '&' goes only between pairs, giving "a=1&b=2".
				if (i != (params.length - 1)) {
					buff.append("&");
				}
			}
			bodyContent = buff.toString();
			// For GET the pairs go into the query string; for other methods they are written as the
			// body.
			if (httpMethod.equals("GET")) {
				sUrl += "?" + bodyContent;
			}
		}

		// try to send the request
		try {
			// Create a new URL object
			url = null;
			try {
				url = new URL(sUrl);
			} catch (MalformedURLException ex) {
				ex.printStackTrace();
			}

			// Create a new HttpURLConnection object
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();

			// Prepare a request object
			connection.setRequestMethod(httpMethod);
			connection.setDoOutput(!httpMethod.equals("GET"));
			connection.setDoInput(true);
			connection.setUseCaches(false);

			// Send the request, catch the response
			// set up some proper headers

			// Get the host from the my URL
			String host = url.getHost();

			String contentType = (params != null) ? "application/x-www-form-urlencoded"
					: "text/plain";
			String platformLocale = System.getProperty("microedition.locale");
			if (platformLocale == null) {
				platformLocale = "en-US";
			}
			String platformOs = System.getProperty("microedition.platform");
			if (platformOs == null) {
				platformOs = "Unknown";
			}

			// Must run after host is known, since cookies are looked up per host.
			String cookie = getCookieHeader(host);

			// Request that the connection be closed after the response
			connection.setRequestProperty("Connection", "close");
			connection.setRequestProperty("If-Modified-Since",
					"29 Oct 1999 19:43:31 GMT");

			connection
					.setRequestProperty("User-Agent",
							"ANDROID/MOBILE-0.0.1a");
			connection.setRequestProperty("Content-Type",
					contentType);

			connection
					.setRequestProperty("Accept-Language", platformLocale);

			connection
					.setRequestProperty("Mobile-Platform", platformOs);

			connection
					.setRequestProperty(
							"Accept",
							"text/xml,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain");

			if (cookie != null) {
				connection.setRequestProperty("Cookie", cookie);
			}

			if (params != null && !httpMethod.equals("GET")) {

				// Write the body content
				OutputStream out = connection.getOutputStream();
				out.write(bodyContent.getBytes());
				out.close();
				
				// Reports the character count of the encoded text, not a byte count.
				notifyBytesSent(bodyContent.length());

			}

			// Read the response
			this.responseCode = connection.getResponseCode();
System.out.println(this.responseCode);			
			switch (this.responseCode) {
			// Only a 200 stores a cookie and keeps a body.
			case HttpURLConnection.HTTP_OK:

				// check for cookies stuff

				String cnk = connection.getHeaderField("Set-Cookie");
				if (cnk != null) {
					storeCookie(host, cnk);
				}

				// get the stream
				InputStream in = connection.getInputStream();
				long length = connection.getContentLength();

				StringBuilder response = new StringBuilder();
				// Read the body, content-Length might be various values
				// may not be the same as the number of bytes
				// because of transport level encoding

				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "UTF-8"));
				String line;
				// readLine strips line terminators, so "a\nb" is kept as "ab". The listener then
				// gets that shortened character count.
				while ((line = reader.readLine()) != null) {
					response.append(line);
				}
				responseBody = response.toString();
				notifyBytesReceived(responseBody.length());			

				// clean up!
				in.close();

				break;

			// Follows the Location header by a recursive call with the same method and params. The
			// outcome of the last hop is the one kept.
			case HttpURLConnection.HTTP_MOVED_PERM:
			case HttpURLConnection.HTTP_MOVED_TEMP:

				System.out.println("Redirecting: " + sUrl);
				execute(connection.getHeaderField("location"),
						httpMethod, params, values );

				return;

			// Any other status, including a 304 answer to the fixed If-Modified-Since, marks
			// failure without setting errorMessage.
			default:				
				failed = true;
				break;
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			errorMessage = "ERR:" + e.toString() + " " + e.getMessage();
			failed = true;
		} catch (IOException e) {
			e.printStackTrace();
			errorMessage = "ERR:" + e.toString() + " " + e.getMessage();
			failed = true;
		} catch (Exception e) {
			e.printStackTrace();
			errorMessage = "ERR:" + e.toString() + " " + e.getMessage();
			failed = true;
		}

	}

	/**
	 * @return the failed
	 */
	public boolean isFailed() {
		return failed;
	}

	/**
	 * @return the responseBody
	 */
	public String getBody() {
		return responseBody;
	}

	@Override
	public void close()  {
		this.responseBody = null;
	}

	@Override
	public int read(char[] dst, int ofs, int length)  {
		if (!eof && responseBody!=null) {

			if (length > (responseBody.length() - readPosition))
				length = responseBody.length() - readPosition;
			for (int i = 0; i < length; i++) {
				dst[ofs] = responseBody.charAt(readPosition);
				readPosition++;
				ofs++;
			}
			if (readPosition == responseBody.length()) {
				responseBody = null;
				eof = true; // we are done.
			}
		} else {
			length = -1;
		}
		return length;
	}

}
