/*
 * Posts a one-time notice after an app update. On a fresh install the stored "version" in the
 * private "updates" preferences is set to updateVersion with no notice. A package replacement
 * shows the notice only while the stored value differs, then stores updateVersion so the notice is
 * not shown again.
 */
package zw.co.mobility.zimbr;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class UpdateReceiver extends WakefulBroadcastReceiver {

    /**
     * Raising this value makes the next package replacement show the notice again on devices that
     * stored the old value.
     */
    private final int updateVersion = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.e("XXXXX", action);

        SharedPreferences prefs = context.getSharedPreferences("updates", Context.MODE_PRIVATE);
        // 0 when nothing was stored; with updateVersion 1, a replacement then posts the notice and
        // stores 1, and later replacements skip it.
        int version = prefs.getInt("version", 0);

        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // On first install, we just update the version
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("version", updateVersion);
            editor.commit();

        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action) && version != updateVersion) {
            // Put the message into a notification and post it.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent mainIntent = new Intent(context, MainActivity.class);

            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, mainIntent, 0);
            String title = "Zimbabwe News Updated";
            String messageText = "Zimbr News has been renamed to Zimbabwe News, and the launcher has also changed to this icon";

            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context)
                            .setAutoCancel(true)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setLights(0xFF00, 500, 500)
                            .setVibrate(new long[]{10, 200, 5, 100})
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(messageText))
                            .setContentText(messageText);

            builder.setContentIntent(contentIntent);
            // This fixed id differs from NotificationService's id 1, so this notice and a news
            // notification do not replace each other.
            notificationManager.notify(74686, builder.build());

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("version", updateVersion);
            editor.commit();
        }
    }
}
