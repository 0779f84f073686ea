/*
 * Drives AdvertView under Robolectric against the server that Device.boot returns. Each keyword
 * brings a different kind of advert, and each test checks how the advert is shown, what a tap
 * starts, and that the tap's beacon reaches server.clicks with the advert id and the application
 * key. Further tests cover: fetching once a network appears, fetching on the first location fix,
 * replacement on expiry, and staying hidden after an error or an incomplete advert.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Collections;

import host.Device;
import host.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zw.co.mobility.advert.AdvertView;

@RunWith(RobolectricTestRunner.class)
public class AdvertViewTest {
    /**
     * This is the server.log entry that one advert fetch leaves; tests count how often it appears
     * to know how many fetches took place.
     */
    static final String FETCH = "GET www.ads.example/webroot/advert/fetch";
    StandInServer server;
    Activity activity;
    TextView text;
    ImageView image;

    @Before
    public void boot() throws Exception {
        // The server is reassigned before every test, and its clicks and log are what the
        // assertions read.
        server = Device.boot();
    }

    /** An advert view for the keyword, as a layout would inflate it, loaded and settled. */
    void showAdvert(String keywords) throws Exception {
        // Waits for either view, because which one becomes visible depends on the advert type that
        // the keyword brings.
        loadAdvert(keywords);
        Device.settle(() -> text.isShown() || image.isShown());
    }

    void loadAdvert(String keywords) throws Exception {
        // A bare Activity hosts the view, so none of the app's screens are involved; setup runs it
        // to the resumed state.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The application key set here comes back in each click beacon as "app", and the keywords
        // pick the advert the server returns.
        AdvertView view = new AdvertView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.applicationKey, "zimbr-android").addAttribute(R.attr.keywords, keywords).build());
        activity.setContentView(view);
        view.loadAdvert();
        text = view.findViewById(R.id.text);
        image = view.findViewById(R.id.image);
    }

    /** The image view shows the stand-in's 320x50 picture of one colour. */
    void showsPicture(int colour) {
        // Assumes the image holds a BitmapDrawable; any other drawable would make this cast throw.
        Bitmap picture = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(320, picture.getWidth());
        assertEquals(50, picture.getHeight());
        // One pixel at the centre, (160, 25) of the 320 by 50 picture, is enough because the whole
        // picture is one colour.
        assertEquals(colour, picture.getPixel(160, 25));
    }

    void clickedAndBeaconSent(View view, String advert) throws Exception {
        view.performClick();
        // The beacon is sent asynchronously, so the helper waits for the first recorded click
        // before checking it.
        Device.settle(() -> !server.clicks.isEmpty());
        assertEquals(advert, server.clicks.get(0).get("id"));
        assertEquals("zimbr-android", server.clicks.get(0).get("app"));
    }

    @Test
    public void mainScreenTextAdvertShowsStyledTextOnItsColourAndATapOpensItsLink() throws Exception {
        // Uses the advert view inflated from the main screen's own layout, rather than loadAdvert.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        text = main.findViewById(R.id.text);
        Device.settle(() -> text.isShown());

        assertEquals(0xFFF1C40F, ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), StyleSpan.class).length);
        // Both separators, above and below, are shown with a text advert while the image view
        // stays gone.
        assertTrue(main.findViewById(R.id.text_seperator).isShown() && main.findViewById(R.id.text_seperator_bottom).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.image).getVisibility());

        clickedAndBeaconSent(text, "ad-text");
        Intent viewer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("http://www.econet.example/bundles", viewer.getDataString());
    }

    @Test
    public void expandableAdvertShowsItsSecondContentFirstThenDials() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        showAdvert("plumbing");
        // The first tap on an expandable advert swaps in its second content and starts no
        // activity. Only the second tap sends the beacon and dials.
        text.performClick();
        assertEquals("Call 0242 700 000 today", text.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        clickedAndBeaconSent(text, "ad-expand");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+263242700000", dial.getDataString());
    }

    @Test
    public void imageAdvertShowsItsImageOpensItsPlaceAndIsReplacedWhenItExpires() throws Exception {
        showAdvert("travel");
        showsPicture(0xFF8E44AD);
        assertEquals(View.GONE, text.getVisibility());

        clickedAndBeaconSent(image, "ad-image");
        assertEquals("geo:-17.8292,31.0522", shadowOf(activity).getNextStartedActivity().getDataString());

        // Advances the main looper's clock by 30 seconds, past the advert's expiry, which brings a
        // second fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Device.settle(() -> text.isShown());
        assertEquals(2, Collections.frequency(server.log, FETCH));
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void expandableImageAdvertShowsItsSecondPictureOnTheFirstTap() throws Exception {
        showAdvert("sport");
        showsPicture(0xFF8E44AD);
        // The first tap swaps in a second picture of a different colour and starts nothing.
        image.performClick();
        showsPicture(0xFF16A085);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAdvertOffersTheStoreLinkThroughAChooser() throws Exception {
        showAdvert("apps");
        clickedAndBeaconSent(text, "ad-share");
        // The advert starts a chooser, so the send intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Read the news with zw.co.mobility.zimbr: http://play.google.com/store/apps/details?id=zw.co.mobility.zimbr",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void donateAdvertListsTheAccountsAndEachPostsTheNotice() throws Exception {
        showAdvert("charity");
        clickedAndBeaconSent(text, "ad-donate");
        AlertDialog accounts = ShadowAlertDialog.getLatestAlertDialog();
        // The accounts are listed in this order: ecocash at position 0 and telecash at 1.
        assertEquals("ecocash", accounts.getListView().getAdapter().getItem(0));
        assertEquals("telecash", accounts.getListView().getAdapter().getItem(1));

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Either account posts its notice under id 1234, and cancelAll between taps makes the
        // second check see the second tap's notice.
        for (int i = 0; i < 2; i++) {
            shadowOf(accounts).clickOnItem(i);
            Notification notice = shadowOf(notifications).getNotification(1234);
            assertEquals("Make a Donation", notice.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(R.drawable.coin, notice.icon);
            notifications.cancelAll();
        }
        assertEquals("Make a donation by sending your contribution to 0732 000 222. A notice has been added with these details.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkTheManagerPollsUntilThereIsOne() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        loadAdvert("news");
        // Twenty seconds with no network must bring no fetch at all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, Collections.frequency(server.log, FETCH));

        shadowOf(cm).setActiveNetworkInfo(network);
        // Once the network is back, a poll within the next ten seconds fetches exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Device.settle(() -> text.isShown());
        assertEquals(1, Collections.frequency(server.log, FETCH));
    }

    @Test
    public void withGpsTheAdvertIsFetchedOnTheFirstFix() throws Exception {
        // Fine location permission and an enabled GPS provider let the view register for updates.
        // The test waits for that registration before sending a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        loadAdvert("news");
        Device.settle(() -> !shadowOf(gps).getLocationUpdateListeners().isEmpty());
        // A single fix, with no coordinates set, is enough to bring the fetch.
        shadowOf(gps).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        Device.settle(() -> text.isShown());
        assertEquals("Data bundles for every day", text.getText().toString());
    }

    @Test
    public void anAdServerErrorOrAHalfAdvertLeavesTheViewHidden() throws Exception {
        // The "weather" keyword makes the server fail. There is one fetch and no retry seen, and
        // the whole advert container, the text view's parent, stays gone.
        loadAdvert("weather");
        Device.settle(() -> server.log.contains(FETCH));
        assertEquals(1, Collections.frequency(server.log, FETCH));
        assertEquals(View.GONE, ((View) text.getParent()).getVisibility());

        // A text advert without its background colour, from another server
        HttpServer half = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        half.createContext("/", exchange -> {
            // This advert lacks a background colour, and the test expects the view to stay hidden
            // rather than show it.
            byte[] body = ("{\"advert\":{\"id\":\"ad-half\",\"type\":\"text\",\"mime\":\"text/html\",\"href\":\"http://x.example\","
                    + "\"width\":320,\"height\":50,\"collapsible\":false,\"expandable\":false,\"beacon\":\"\",\"media\":\"Half\"}}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        half.start();
        // setProperty returns the previous port, which the finally block restores. The second
        // server is reached as the HTTP proxy, and Device.boot runs again after the change.
        String port = System.setProperty("http.proxyPort", String.valueOf(half.getAddress().getPort()));
        try {
            Device.boot();
            loadAdvert("news");
            Device.settle();
        } finally {
            System.setProperty("http.proxyPort", port);
            half.stop(0);
        }
        assertEquals(View.GONE, ((View) text.getParent()).getVisibility());
    }
}
