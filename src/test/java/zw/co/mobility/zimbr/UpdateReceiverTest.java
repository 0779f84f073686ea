/*
 * Sends package broadcasts to the app's update receiver. A replace with no stored version shows
 * one "Zimbabwe News Updated" notification, and a second replace shows nothing. An install stores
 * version 1 under "updates", so a later replace shows nothing.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateReceiverTest {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Robolectric keeps the manifest filter's actions but not its package: data scheme, so the intent goes without data. */
    void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast delivers through the main looper, so idling the looper runs the receiver
        // before the assertions.
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void replaceFromAnOlderVersionShowsTheNoticeOnce() {
        broadcast(Intent.ACTION_PACKAGE_REPLACED);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Zimbabwe News Updated", shadowOf(notifications).getNotification(74686).extras.getString("android.title"));

        // cancelAll empties the shown notifications, so a zero count afterwards means the second
        // replace posted nothing new.
        notifications.cancelAll();
        broadcast(Intent.ACTION_PACKAGE_REPLACED);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void installStoresTheVersionSoAReplaceShowsNothing() {
        broadcast(Intent.ACTION_PACKAGE_ADDED);
        assertEquals(1, app.getSharedPreferences("updates", Context.MODE_PRIVATE).getInt("version", 0));
        broadcast(Intent.ACTION_PACKAGE_REPLACED);
        assertEquals(0, shadowOf(notifications).size());
    }
}
