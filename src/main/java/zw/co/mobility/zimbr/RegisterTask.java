/*
 * Registers the device with Google Cloud Messaging on a background thread and keeps the messaging
 * instance and registration id on MainActivity. After a successful registration it calls the
 * activity to send the id to the server and to store it. The result message is logged on the UI
 * thread.
 */
package zw.co.mobility.zimbr;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

class RegisterTask extends AsyncTask {
    final MainActivity activity;

    RegisterTask(MainActivity activity) {
        this.activity = activity;
    }

    protected String registerInBackground(Void... params) {
        String msg;
        try {
            // The instance is created once and reused by later runs through the activity field.
            if (this.activity.gcm == null) {
                this.activity.gcm = GoogleCloudMessaging.getInstance(this.activity);
            }
            this.activity.registrationId = this.activity.gcm.register("YOUR_GCM_SENDER_ID");
            msg = "Device registered, registration ID=" + this.activity.registrationId;
            // An IOException from register skips sending and storing, and the returned message
            // carries the error text instead.
            this.activity.sendRegistrationToServer();
            this.activity.storeRegistrationId(this.activity, this.activity.registrationId);
        } catch (IOException ex) {
            msg = "Error :" + ex.getMessage();
        }
        return msg;
    }



    protected void logResult(String msg) {
        Log.i(MainActivity.TAG, msg);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The execute arguments are not passed on; everything comes from the activity.
        return this.registerInBackground();
    }



    @Override
    protected void onPostExecute(Object msg) {
        this.logResult((String) msg);
    }
}
