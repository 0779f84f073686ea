/*
 * Coordinates advert loading through one shared instance. It holds the currentAdvert that views
 * display, the registered listeners, and two Handlers tied to the thread that created it.
 * requestAdvert starts an AdvertLoadTask on a daemon thread, or posts ConnectionRetryTask to poll
 * until a connection appears. The refreshing flag keeps schedulePoll from posting a second poll.
 * After a load, QueueDrainTask can be posted on mainHandler to fetch the next advert. openAdLink
 * turns a click into an intent, a donation dialog or a share chooser, then reports the click in
 * the background.
 */
package zw.co.mobility.advert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class AdvertManager {


    static final String DEFAULTURL = "http://www.ads.example/webroot/advert/fetch";
    /**
     * Shared with AdvertLoadTask, which fills it in place under its lock, and with QueueDrainTask,
     * which may reset it to null.
     */
    Advert currentAdvert;

    private String applicationKey;

    private static AdvertManager instance;

    private final Context appContext;
    Vector listeners = new Vector();
    private boolean refreshing;

    Runnable pollRunnable = new ConnectionRetryTask(this);
    Runnable drainRunnable = new QueueDrainTask(this);
    /**
     * new Handler() binds to the looper of the thread that constructs the manager, so both
     * handlers run their tasks on that thread.
     */
    Handler mainHandler = new Handler();
    Handler pollHandler = new Handler();

    private AdvertManager(Context appContext) {
        this.appContext = appContext;
    }


    /**
     * Gets the singleton instance of Advert Manager for the given context.
     *
     * @param context The current application context.
     * @return An advert manager.
     */
    public static AdvertManager getInstance(Context context) {
        // The first caller's context is kept for the life of the instance, and later calls ignore
        // theirs.
        if (instance == null) {
            instance = new AdvertManager(context);
        }
        return instance;
    }

    private void runInBackground(Runnable runnable) {
        Thread task = new Thread(runnable);
        // As daemon threads, loads and click reports do not keep the JVM from exiting.
        task.setDaemon(true);
        task.start();
    }

    /**
     * Called once an ad load is complete.
     *
     * @param advert The advert that has just been loaded.
     */
    void onAdLoaded(Advert advert) {
    }

    private void schedulePoll() {
        // Posts the retry task only when no poll is already running.
        if (!refreshing) {
            refreshing = true;
            pollHandler.post(pollRunnable);
        }
    }

    /**
     * Cancels an existing perpetual ad refresh task, if it exists.
     */
    final void cancelPoll() {
        // Only clears the flag. A retry task already posted on pollHandler is not removed and
        // keeps reposting while offline.
        if (refreshing) {
            refreshing = false;
        }
    }

    /**
     * Notifies all listeners of an advert load event and sends them the loaded advert.
     */
    protected void notifyListeners() {
        Enumeration elm = listeners.elements();
        while (elm.hasMoreElements()) {
            // Each listener is called in its own try block, so an exception from one does not stop
            // the others.
            try {
                ((AdvertListener) elm.nextElement()).onAdvertChanged(currentAdvert);
            } catch (Exception e) {
            }
        }
    }

    public void openAdLink(final Context context, Advert advert) {

        Intent intent = null;

        String url = advert.getHref();

        // The href prefix picks the action. http and geo links open with ACTION_VIEW. tel links
        // use ACTION_DIAL whether or not CALL_PHONE is granted. donate and share links are handled
        // inline, and any other link only reports the click.
        if (url.startsWith("http")) {

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

        } else if (url.startsWith("geo")) {

            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

        } else if (url.startsWith("tel")) {
            if (context.checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
            } else {
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
            }
        } else if (url.startsWith("donate")) {

            url.substring(url.indexOf(":") + 1);

            url = "http://s/a" + url.substring(url.indexOf("?"));

            List<NameValuePair> list = null;
            try {
                list = URLEncodedUtils.parse(new URI(url), "UTF-8");
            } catch (URISyntaxException e) {
                Log.e("AD", e.getMessage());
            }

            Log.i("AD", (list != null ? list.size() : 0) + "");

            if (list != null) {
                List<String> ids = new ArrayList<String>();
                List<String> names = new ArrayList<String>();

                for (NameValuePair tuple : list) {
                    ids.add(tuple.getName());
                    names.add(tuple.getValue());
                }

                // Each parameter name is listed as a choice. The listener gets both arrays and
                // maps the clicked index back to the matching value.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Dialog));

                String[] accountIds = ids.toArray(new String[0]);
                String[] accountNames = names.toArray(new String[0]);

                builder.setTitle("Donate via");
                builder.setCancelable(true);
                builder.setItems(accountIds, new DonationClickListener(this, accountIds, context, accountNames));
                AlertDialog dlg = builder.create();
                dlg.show();

            }


        } else if (url.startsWith("share")) {
            url = url.substring(url.indexOf(":") + 1);
            String pkg = context.getPackageName();
            url = url.replaceAll("@pkg", pkg);
            String storeUrl = "http://play.google.com/store/apps/details?id=" + pkg;
            url = url.replaceAll("@url", storeUrl);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Check out this cool app");
            sendIntent.putExtra(Intent.EXTRA_TEXT, url);

            context.startActivity(Intent.createChooser(sendIntent, "Share via"));

        }

        if (intent != null) {
            context.startActivity(intent);
        }

        // For every scheme, the click is reported on a daemon thread only when the advert has a
        // non-empty beacon URL and a network is connected.
        if (advert.getClickUrl() != null && !advert.getClickUrl().equals("") && isNetworkAvailable()) {
            AdvertRequest trackingTask = new AdvertRequest(context, applicationKey, advert);
            runInBackground(trackingTask);
        }
    }

    /**
     * Sets the application key sent with each advert request.
     * @param applicationKey The application key.
     */
    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    /**
     * Adds a new listener to this one.
     *
     * @param advert The new listener object.
     */
    public void addListener(AdvertListener advert) {
        synchronized (listeners) {
            // Duplicate registrations are ignored.
            if (!listeners.contains(advert)) {
                listeners.addElement(advert);
            }
        }
    }

    public Advert loadAdvert(String keywords) {
        // Only the first call creates an empty advert and starts a request, or the first call
        // after QueueDrainTask cleared currentAdvert. The returned object is filled in place when
        // the load completes.
        if (currentAdvert == null) {
            currentAdvert = new Advert();
            requestAdvert(keywords);
        }

        return currentAdvert;
    }

    /**
     * Removes a listener to this one.
     *
     * @param obj The object to be removed as a listener.
     */
    public void removeListener(AdvertListener obj) {
        synchronized (listeners) {
            if (listeners.contains(obj)) {
                listeners.removeElement(obj);
            }
        }
    }

    /**
     * Checks if a connection is present.
     *
     * @return True is a connection is available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Requests an advert, or polls for a connection if none is available.
     */
    public void requestAdvert(String keywords) {

        // Offline with no poll running posts the retry task. Otherwise the flag is cleared and a
        // load starts. That includes being offline while a poll is running, since !refreshing is
        // then false.
        if (!isNetworkAvailable() && !refreshing) {
            schedulePoll();
        } else {

            if(refreshing) cancelPoll();
            runInBackground(new AdvertLoadTask(this, appContext, applicationKey, keywords));
        }
    }
}
