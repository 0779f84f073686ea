package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.Device;
import host.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.widget.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zw.co.mobility.advert.AdvertView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    StandInServer server;

    @Before
    public void boot() throws Exception {
        server = Device.boot();
    }

    /**
     * Uses the package's launch intent, as the launcher would, rather than a bare intent.
     */
    MainActivity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zw.co.mobility.zimbr");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Device.settle();
        return activity;
    }

    /**
     * Reads the titles only of the tile views the grid currently has as children.
     */
    static List<String> tiles(MainActivity activity) {
        TwoWayView grid = activity.findViewById(R.id.list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return names;
    }

    /**
     * Counts visible ProgressBars in the view tree, depth first. A bar counts only when isShown,
     * so a bar that is hidden, or sits under a hidden ancestor, adds nothing.
     */
    static int spinners(View view) {
        int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += spinners(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /**
     * Stores a comma-separated hash list under the given key. commit writes synchronously, so the
     * next launch reads it.
     */
    static void choose(String key, String hashes) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, hashes).commit();
    }

    @Test
    public void launchesWithGridDrawerAdvertAndThemeFonts() throws Exception {
        MainActivity activity = launch();

        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertTrue(activity.findViewById(R.id.advert) instanceof AdvertView);
        // Each font attribute must resolve in the activity's theme to an asset path that Typeface
        // can load.
        for (int attr : new int[]{R.attr.regularFontName, R.attr.boldFontName, R.attr.titleFontName}) {
            TypedValue value = new TypedValue();
            assertTrue(activity.getTheme().resolveAttribute(attr, value, true));
            assertNotNull(Typeface.createFromAsset(activity.getAssets(), value.string.toString()));
        }
    }

    @Test
    public void mainScreenShowsTheChosenCategoriesInGridAndDrawerAndAnAdvert() throws Exception {
        choose("paper_hashes", "hh01,");
        choose("category_hashes", "nw01,bs02,sp03,te05,");
        MainActivity activity = launch();

        assertEquals(List.of("News", "Business", "Sport"), tiles(activity));
        ListView drawer = activity.findViewById(R.id.menu);
        assertEquals(3, drawer.getAdapter().getCount());
        // DataHolder's singleton holds the same three items that the grid and the drawer show.
        assertEquals(3, DataHolder.getInstance().items.size());
        TextView advert = activity.findViewById(R.id.text);
        assertTrue(advert.isShown());
        assertEquals("Data bundles for every day", advert.getText().toString());
    }

    @Test
    public void refreshShowsTheSpinnerThenReloadsAndResets() throws Exception {
        MainActivity activity = launch();
        // Exactly one registration was made during launch.
        assertEquals(1, server.registrations.size());
        assertEquals(0, spinners(activity.getWindow().getDecorView()));
        // A choice changed after launch is seen only when the refresh reloads.
        choose("category_hashes", "en04,");

        // Performing the options item through the window calls the activity's menu handling as a
        // tap would. The spinner shows before settle runs the reload.
        assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_refresh_articles, 0));
        assertEquals(1, spinners(activity.getWindow().getDecorView()));
        Device.settle();

        assertEquals(0, spinners(activity.getWindow().getDecorView()));
        // Two timeline posts are logged: one from the launch and one from the refresh.
        assertEquals(2, Collections.frequency(server.log, "POST www.newsfeed.example/webroot/news/timelines/2"));
        assertEquals(List.of("Entertainment"), tiles(activity));
    }

    @Test
    public void serverErrorAndOfflineWithoutCacheAreShownAsToasts() throws Exception {
        choose("paper_hashes", "gone,");
        launch();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("400"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With the network gone and DataHolder's items cleared, the second launch has nothing in
        // memory. Device.boot emptied the cache folder, so it finds no cached data either.
        DataHolder.getInstance().items = null;
        launch();
        assertEquals("Data is not available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeQuittingAndOnlyYesFinishes() throws Exception {
        MainActivity activity = launch();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The latest dialog is the one the back key opened.
        AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to quit Zimbabwe News?", shadowOf(quit).getMessage().toString());
        // The negative button must keep the activity open. The looper is idled so that work posted
        // by the click runs before isFinishing is read.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
