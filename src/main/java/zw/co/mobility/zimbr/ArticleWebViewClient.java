/*
 * Keeps navigation inside the WebViewActivity's WebView and swallows load errors.
 */
package zw.co.mobility.zimbr;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	ArticleWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
		// errors are ignored
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps every clicked link in this WebView instead
		// of handing it to another app.
		view.loadUrl(url);
		return true;
	}

}
