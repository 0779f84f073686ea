/*
 * Handles a choice from the donation dialog built in AdvertManager.openAdLink. The clicked index i
 * selects an account id and its name from two parallel arrays. For "ecocash" and "telecash", it
 * posts a notification naming the account, with sound, a green blinking light and auto-cancel, and
 * shows a long toast with the same details. Any other id does nothing.
 */
package zw.co.mobility.advert;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Toast;

class DonationClickListener implements DialogInterface.OnClickListener {

    private final String[] accountIds;

    private final Context context;
    private final String[] accountNames;

    final AdvertManager manager;

    DonationClickListener(AdvertManager manager, String[] accountIds, Context context, String[] accountNames) {
        this.manager = manager;
        this.accountIds = accountIds;
        this.context = context;
        this.accountNames = accountNames;
    }

    public void onClick(DialogInterface dialogInterface, int i) {

        // The id match is exact and case-sensitive. Both branches build the same notice and differ
        // only in the id they test.
        if ("ecocash".equals(accountIds[i])) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(DrawableIds.coin, "Send your contribution to " + accountNames[i],
                    System.currentTimeMillis());

            // The light is opaque green, on for 200 ms and off for 300 ms. FLAG_SHOW_LIGHTS makes
            // these values take effect.
            notification.ledARGB = Color.argb(255, 0, 255, 0);
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledOnMS = 200;
            notification.ledOffMS = 300;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.tickerText = "Send your contribution to " + accountNames[i] + ". Your contribution will be greatly appreciated.";

            // An empty Intent backs the PendingIntent, so the notice carries text but no target.
            // FLAG_AUTO_CANCEL clears it when tapped.
            Intent notificationIntent = new Intent();
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, 0);

            String title = "Make a Donation";
            String text = "Send your contribution to " + accountNames[i];
            notification.setLatestEventInfo(context, title, text, contentIntent);
            // The fixed id 1234 means a later donation notice replaces an earlier one instead of
            // adding another.
            notificationManager.notify(1234, notification);

            Toast.makeText(context, "Make a donation by sending your contribution to " + accountNames[i] + ". A notice has been added with these details.",
                    Toast.LENGTH_LONG).show();
        } else if ("telecash".equals(accountIds[i])) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(DrawableIds.coin, "Send your contribution to " + accountNames[i],
                    System.currentTimeMillis());
            notification.ledARGB = Color.argb(255, 0, 255, 0);
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.ledOnMS = 200;
            notification.ledOffMS = 300;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.tickerText = "Send your contribution to " + accountNames[i] + ". Your contribution will be greatly appreciated.";
            Intent notificationIntent = new Intent();

            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent, 0);

            String title = "Make a Donation";
            String text = "Send your contribution to " + accountNames[i];
            notification.setLatestEventInfo(context, title, text, contentIntent);
            notificationManager.notify(1234, notification);

            Toast.makeText(context, "Make a donation by sending your contribution to " + accountNames[i] + ". A notice has been added with these details.",
                    Toast.LENGTH_LONG).show();

        }
    }
}
