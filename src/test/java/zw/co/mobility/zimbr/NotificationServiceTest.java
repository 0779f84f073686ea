/*
 * Sends push messages as ordered C2DM RECEIVE broadcasts. It checks the notification they post,
 * that the wake lock is released, and that a tap leads MainActivity to open CategoryActivity
 * scrolled into the list. A message with message_type deleted_messages posts nothing.
 */
package zw.co.mobility.zimbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.ListView;

import host.Device;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    Application app;
    NotificationManager notifications;

    @Before
    public void boot() throws Exception {
        Device.boot();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Adds the RECEIVE action and the app's package as category, as a C2DM delivery is addressed.
     * It then settles so any service the receiver starts runs to its end.
     */
    void push(Intent message) throws Exception {
        app.sendOrderedBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()), null);
        Device.settle();
    }

    @Test
    public void pushMessageNotifiesAndItsTapOpensTheArticle() throws Exception {
        // Two messages are pushed but one notification remains, and id 1 holds the second title,
        // so the later push replaced the earlier one under the same id.
        push(new Intent().putExtra("title", "Dam levels rise").putExtra("category", "Business").putExtra("message", "An older message."));
        push(new Intent().putExtra("title", "Bulawayo water rationing eased").putExtra("category", "News")
                .putExtra("message", "Residents will get water five days a week."));

        // The latest wake lock must already be released once the work has settled.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Bulawayo water rationing eased", notification.extras.getString(Notification.EXTRA_TITLE));

        // The saved intent of the notification's PendingIntent is what a tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Device.settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // MainActivity must start the category screen with index 0 in the "i" extra.
        assertEquals(0, opened.getIntExtra("i", -1));
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, opened).setup().get();
        Device.settle();
        assertEquals("News", category.getTitle().toString());
        ListView list = category.findViewById(R.id.list);
        // Expects the list scrolled away from its top with row 4 or a later row visible, not left
        // at the start.
        assertTrue(list.getFirstVisiblePosition() > 0 && list.getLastVisiblePosition() >= 4);

        // A refresh of the main screen afterwards opens no category again
        main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.menu_item_refresh_articles, 0);
        Device.settle();
        // getNextStartedActivity already took the earlier start, so null here means the refresh
        // started nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void otherMessageTypesPostNothing() throws Exception {
        // Apart from the message_type extra, this is shaped like a normal push, yet no
        // notification may result.
        push(new Intent().putExtra("message_type", "deleted_messages").putExtra("title", "gone"));

        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
