package zw.co.mobility.zimbr;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class NotificationReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Explicitly specify that NotificationService will handle the intent.
        ComponentName componentName = new ComponentName(context.getPackageName(), NotificationService.class.getName());

        // Start the service, keeping the device awake while it is launching.
        Intent serviceIntent = intent.setComponent(componentName);
        // startWakefulService keeps the device awake until NotificationService calls
        // completeWakefulIntent. The incoming intent, with its extras, is redirected rather than
        // copied.
        startWakefulService(context, serviceIntent);
        setResultCode(Activity.RESULT_OK);
    }
}
