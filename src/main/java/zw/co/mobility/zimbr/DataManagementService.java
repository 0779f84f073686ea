/*
 * Runs data requests on the IntentService worker thread, one intent at a time, and reports each
 * outcome by a local broadcast with action data_result_action. The request_action extra indexes
 * three parallel tables: URLS for the endpoint, CACHE_FILES for an optional JsonCache file and
 * CACHE_MINUTES for how old that file may be. A cache that is fresh enough is returned without
 * using the network. Otherwise the URL is fetched by GET or POST and the reply is cached, and when
 * the device is offline a stale cache is still returned.
 */
package zw.co.mobility.zimbr;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import zw.co.mobility.commons.HttpUtils;
import zw.co.mobility.commons.NetworkUtils;

public class DataManagementService extends IntentService {

    public static final String TAG = DataManagementService.class.getCanonicalName();

    public static final String[] URLS = new String[]{
            "http://www.newsfeed.example/webroot/news/register",
            "http://www.newsfeed.example/webroot/news/init/categories",
            "http://www.newsfeed.example/webroot/news/init/papers",
            "http://www.newsfeed.example/webroot/news/timelines/2",
            "http://www.newsfeed.example/webroot/news/search"
    };

    /**
     * A null entry means that request is never read from or written to the cache.
     */
    public static final String[] CACHE_FILES = new String[]{
            null, "category_bouquet.json", "paper_bouquet.json", "paper_timelines.json", null
    };

    /**
     * Gives the maximum cache age in minutes for each request; an entry of 0 accepts only a cache
     * reporting an age of 0.
     */
    public static final long[] CACHE_MINUTES = new long[]{0, 0, 30, 30, 0};

    public DataManagementService() {
        super("Data Management Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra gives index 0, the first URL, and an index outside 0 to 4 throws when
        // the tables are read.
        int requestId = intent.getIntExtra("request_action", 0);
        boolean fromCache = intent.getBooleanExtra("request_from_cache", false);
        String method = intent.getStringExtra("request_method");
        HashMap<String, Object> params = (HashMap<String, Object>) intent.getSerializableExtra("request_parameters");

        String url = URLS[requestId];

        InputStream inputStream = null;
        BufferedReader bufferedReader = null;

        Intent notifyIntent = new Intent("data_result_action");
        notifyIntent.putExtra("request_action", requestId);

        boolean useCache = false;
        boolean hasCache = false;

        JsonCache cache = new JsonCache(this);

        // The cache is checked only when the caller asked for it, the request has a cache file and
        // that file exists. hasCache then records that a copy exists, even if the copy turns out
        // to be too old.
        if (fromCache == true && CACHE_FILES[requestId] != null && cache.hasEntry(CACHE_FILES[requestId])) {
            hasCache = true;
            long cacheAge = cache.getAgeMinutes(CACHE_FILES[requestId]);
            Log.i("DataManagementService", "Cache file age minutes: " + cacheAge);

            // For example, index 2 allows 30 minutes, so an age of 12 uses the cache while an age
            // of 45 goes to the network.
            if (cacheAge <= CACHE_MINUTES[requestId])
                useCache = true;
            else
                Log.i("DataManagementService", "Cache expired");
        } else {
            Log.i("DataManagementService", "No Cache");
        }

        if (useCache) {
            Log.i("DataManagementService", "Using cache");
            String result = cache.read(CACHE_FILES[requestId]);
            notifyIntent.putExtra("status", "success");
            notifyIntent.putExtra("result", result);
            Log.i("DataManagementService", "Cached data: " + result);
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            Log.i("DataManagementService", "No network available");

            // When offline, even an expired copy is returned as success, and with no copy at all
            // the result is a failure message.
            if (hasCache) {
                String result = cache.read(CACHE_FILES[requestId]);
                notifyIntent.putExtra("status", "success");
                notifyIntent.putExtra("result", result);
            } else {
                notifyIntent.putExtra("status", "failure");
                notifyIntent.putExtra("result", "Data is not available.");
            }
        } else {
            Log.i("DataManagementService", "Downloading file from " + url);
            try {
                // Only the exact lowercase "post" goes through postStream with params; any other
                // value, or none, opens a plain stream.
                if ("post".equals(method)) {
                    Log.i("DataManagementService", "Params: " + params.toString());
                    inputStream = HttpUtils.postStream(url, params);
                } else {
                    inputStream = HttpUtils.openStream(url);
                }
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuffer buffer = new StringBuffer();
                String str;
                // readLine strips line breaks, so the lines of the reply are joined with nothing
                // between them.
                while ((str = bufferedReader.readLine()) != null) {
                    buffer.append(str);
                }

                String result = buffer.toString();
                bufferedReader.close();
                inputStream.close();

                // The fresh reply overwrites the cache file, so later requests can reuse it.
                if (CACHE_FILES[requestId] != null)
                    cache.write(CACHE_FILES[requestId], result);

                notifyIntent.putExtra("status", "success");
                notifyIntent.putExtra("result", result);
                Log.i("DataManagementService", "Fetched data");
            } catch (IOException ex) {
                Log.e("DataManagementService", "Error fetching data", ex);
                notifyIntent.putExtra("status", "failure");
                notifyIntent.putExtra("result", ex.getMessage());
            }
        }

        // The broadcast is sent on every path, so a listener always receives a status and result
        // for the request_action it started.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(notifyIntent);
    }
}
