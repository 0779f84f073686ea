/*
 * Checks when MainActivity registers with the server. On first launch it posts a registration and
 * stores the id it sent and app version 1 in the MainActivity preferences. A launch with that
 * version stored sends nothing, while a stored older version causes a new registration.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import host.Device;
import host.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTaskTest {

    @Test
    public void firstLaunchAndNewVersionRegisterWhileTheSameVersionDoesNot() throws Exception {
        StandInServer server = Device.boot();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device.settle();

        assertEquals(1, server.registrations.size());
        String id = server.registrations.get(0).get("i");
        assertEquals("1", server.registrations.get(0).get("v"));
        SharedPreferences prefs = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        assertEquals(id, prefs.getString("registration_id", ""));
        assertEquals(1, prefs.getInt("app_version", 0));

        Robolectric.buildActivity(MainActivity.class).setup();
        Device.settle();
        assertEquals(1, server.registrations.size());

        // Writing 0 makes the stored version older than 1, which the next launch treats as an
        // update and registers again.
        prefs.edit().putInt("app_version", 0).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Device.settle();
        assertEquals(2, server.registrations.size());
        assertEquals(1, prefs.getInt("app_version", 0));
    }
}
