/*
 * Seeds the launch count and first-launch date in the "app_rater" preferences, launches the main
 * screen, and looks for a shown dialog holding the rate button. Six stored launches four days back
 * prompt; five stored, or two days back, do not. Rating or "no thanks" stops the prompt for good,
 * while "remind me" only closes it.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import host.Device;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
    SharedPreferences prefs;

    @Before
    public void boot() throws Exception {
        Device.boot();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Context.MODE_PRIVATE);
    }

    Dialog launchAfter(long launches, long daysAgo) {
        // daysAgo is a long, so the product is computed in long arithmetic; four days give
        // 345,600,000 milliseconds. commit writes synchronously, so the activity reads the seeded
        // values.
        prefs.edit().putLong("launch_count", launches)
                .putLong("date_first_launched", System.currentTimeMillis() - daysAgo * 24 * 3600 * 1000).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog prompt = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps the last dialog that is still showing and holds a rate_it view, or null when
            // there is none.
            prompt = dialog.isShowing() && dialog.findViewById(R.id.rate_it) != null ? dialog : prompt;
        }
        return prompt;
    }

    @Test
    public void seventhLaunchAfterThreeDaysPromptsAndRateOpensTheStorePage() {
        // Six stored launches plus this one make the seventh.
        Dialog dialog = launchAfter(6, 4);
        assertTrue(((TextView) dialog.findViewById(R.id.prompt)).getText().toString().contains("Zimbabwe News"));

        dialog.findViewById(R.id.rate_it).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=zw.co.mobility.zimbr", store.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("dont_show_again", false));
        // With dont_show_again set, even a twenty-first launch ten days on shows nothing.
        assertNull(launchAfter(20, 10));
    }

    @Test
    public void remindMeClosesOnlyAndNoThanksStopsThePrompts() {
        launchAfter(6, 4).findViewById(R.id.remind_me).performClick();
        assertFalse(prefs.getBoolean("dont_show_again", false));

        launchAfter(7, 4).findViewById(R.id.no_thanks).performClick();
        assertTrue(prefs.getBoolean("dont_show_again", false));
    }

    @Test
    public void fewerThanSevenLaunchesOrUnderThreeDaysShowNoPrompt() {
        assertNull(launchAfter(5, 10));
        assertNull(launchAfter(10, 2));
        // Each launch adds one to the stored count: the second call seeded 10, and its launch left
        // 11.
        assertEquals(11, prefs.getLong("launch_count", 0));
    }
}
