/*
 * Turns incoming push messages into a status-bar notification that opens MainActivity.
 * NotificationReceiver starts this service with a wake lock. onHandleIntent reads the title,
 * category and message extras of regular messages and passes them to showNotification, then
 * completeWakefulIntent releases the wake lock on every path.
 */
package zw.co.mobility.zimbr;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class NotificationService extends IntentService {

    private static final String TAG = NotificationService.class.getCanonicalName();
    private NotificationManager notificationManager;

    public NotificationService() {
        super(TAG);
    }

    /**
     * Put the message into a notification and post it.
     */
    private void showNotification(String title, String category, String messageText) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("title", title);
        mainIntent.putExtra("category", category);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent, so a tap opens
        // MainActivity with the latest message's title and category, which MainActivity uses to
        // open that category.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLights(0xFF00, 500, 500)
                .setVibrate(new long[]{10, 200, 5, 100})
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(messageText))
                .setContentText(messageText);

        builder.setContentIntent(contentIntent);
        // The fixed id 1 makes each new message replace the previous notification rather than add
        // another.
        notificationManager.notify(1, builder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "Received message");

        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        // Only the regular message type passes; send errors, deletion notices and other types are
        // ignored but still release the wake lock below.
        if (!extras.isEmpty()  // has effect of unparcelling Bundle
                && !GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)
                && !GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)
                && GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
            Log.i("svc", "Received: " + extras.toString());
            String title = extras.getString("title");
            String category = extras.getString("category");
            String message = extras.getString("message");

            showNotification(title, category, message);
        }

        // Runs for every intent, whether or not it was posted, to release the wake lock taken
        // through startWakefulService in NotificationReceiver.
        NotificationReceiver.completeWakefulIntent(intent);
    }
}
