/*
 * Opens WebViewActivity with a title and a URL and checks three things. The web view must load the
 * URL and the custom bar must show the title. The share item must start a chooser around a send
 * intent whose text and subject carry the title and URL.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlShowsTheTitleInTheBarAndShares() {
        Intent intent = new Intent().putExtra("title", "Mbira festival draws big crowds")
                .putExtra("url", "http://www.mutarepost.example/mbira-festival");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://www.mutarepost.example/mbira-festival", shadowOf(webView).getLastLoadedUrl());
        TextView title = activity.getActionBar().getCustomView().findViewById(R.id.title);
        assertEquals("Mbira festival draws big crowds", title.getText().toString());

        // Performs the share item through the options panel as a tap would. The chooser is the
        // next started activity and carries the share intent in EXTRA_INTENT.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_share_article, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text joins a fixed lead-in, the title, a newline, the URL and a fixed sign-off.
        assertEquals("See this article: Mbira festival draws big crowds\nhttp://www.mutarepost.example/mbira-festival. Sent via Zimbr app.",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Mbira festival draws big crowds", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
