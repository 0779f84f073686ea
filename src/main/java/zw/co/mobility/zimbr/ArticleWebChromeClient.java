/*
 * Mirrors a WebView's page-load progress into its WebViewActivity's window progress bar, scaling
 * 0–100 by 100, so 50 becomes 5000.
 */
package zw.co.mobility.zimbr;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ArticleWebChromeClient extends WebChromeClient {
	final WebViewActivity activity;

	ArticleWebChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.activity.setProgress(newProgress * 100); // the window progress runs from 0 to 10000
	}
}
