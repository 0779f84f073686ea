package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.widget.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.widget.DrawerLayout;
import zw.co.mobility.advert.AdvertView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchesWithGridDrawerAdvertAndThemeFonts() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zw.co.mobility.zimbr");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertTrue(activity.findViewById(R.id.list) instanceof TwoWayView);
        assertTrue(activity.findViewById(R.id.menu) instanceof ListView);
        assertTrue(activity.findViewById(R.id.advert) instanceof AdvertView);

        for (int attr : new int[]{R.attr.regularFontName, R.attr.boldFontName, R.attr.titleFontName}) {
            TypedValue value = new TypedValue();
            assertTrue(activity.getTheme().resolveAttribute(attr, value, true));
            assertNotNull(Typeface.createFromAsset(activity.getAssets(), value.string.toString()));
        }
    }
}
