/*
 * Shows an article page in a WebView, with its title in a custom action-bar view and a share
 * action. The url and title come from the launching intent's extras and are kept in fields for the
 * share text.
 */
package zw.co.mobility.zimbr;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import zw.co.mobility.commons.ShareHelper;
import zw.co.mobility.commons.UiUtils;
import zw.co.mobility.theme.FontActivity;

public class WebViewActivity extends FontActivity {

    String title;
    String url;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setCustomView(R.layout.action_bar_activity_web);

        View view = getSupportActionBar().getCustomView();
        // The custom view is given the bold font from assets before its title is set.
        UiUtils.applyFont(this, (ViewGroup) view, "fonts/bold.ttf");

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(title);

        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is enabled, and page handling goes to ArticleWebViewClient and
        // ArticleWebChromeClient, both given this activity.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ArticleWebViewClient(this));
        webView.setWebChromeClient(new ArticleWebChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.web_view_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            // Home calls finish and then falls through to the default branch, so the superclass
            // also sees the item.
            case android.R.id.home:
                finish();
            default:
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.menu_item_share_article:
                // The shared message puts the title, a newline and the url into a fixed sentence.
                ShareHelper.share(this, title, "See this article: " + title + "\n" + url + ". Sent via Zimbr app.");
                handled = true;
                break;
        }

        return handled;
    }
}
