/*
 * Gathers display, device and network details, sends them as query parameters in a GET request for
 * an advert, parses the JSON reply into an Advert and passes it to the subclass through
 * onAdvertLoaded. run starts the work. When fine location permission is granted and GPS is
 * enabled, it registers a LocationUpdateListener on the main looper. Otherwise it calls
 * fetchAdvert at once. fetchAdvert makes its request on the calling thread. A failed request or
 * any parse error ends without calling onAdvertLoaded.
 */
package zw.co.mobility.advert;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;

/**
 * Handles the asynchronous fetching of adverts from the server.
 */
public abstract  class AdvertFetchTask implements Runnable{

    private final Context context;
    private final String applicationKey;
    /**
     * Sent as the "z", "y" and "x" parameters. They start empty, and nothing in this class changes
     * them.
     */
    String zone = "";
    String keyword ="";
    String category="";
    private final String keywords;
    /**
     * Sent as the "ver" parameter with every request.
     */
    static final String version = "0.2";

    public AdvertFetchTask(Context context,String applicationKey,String keywords) {
        this.applicationKey = applicationKey;
        this.context = context;
        this.keywords = keywords;
    }

    /**
     * When the update is complete, this will be called with the advert, populated from the server.
     * @param advert The advert populated from the server.
     */
    public abstract void onAdvertLoaded(Advert advert);

    private void startLocationUpdates() {

        boolean locationAvailable = false;
        LocationManager locationManager = null;

        // Updates are requested only when fine location permission is granted and the GPS provider
        // is enabled. Otherwise locationManager stays null, and the else branch below never
        // touches it.
        int permission = context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            locationAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }

        if (locationAvailable) {

            // Uses the best enabled provider for the criteria, with zero minimum time and
            // distance. Callbacks arrive on the main looper, and this path does not call
            // fetchAdvert itself.
            locationManager.requestLocationUpdates(
                    locationManager.getProvider(
                            locationManager.getBestProvider(
                                    createCriteria(), true)).getName(), 0, 0,
                    new LocationUpdateListener(this), Looper.getMainLooper());
        } else {
            // Without location, the advert is fetched straight away on the current thread.
            fetchAdvert();
        }
    }

    /**
     * Creates criteria to be used for the location receiver.
     */
    public static Criteria createCriteria() {
        // Asks for fine accuracy while allowing cost and high power, and drops the altitude,
        // bearing and speed requirements.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        return criteria;
    }

    /**
     * Calls the server and requests an advert.
     */
    final void fetchAdvert() {

        // The request keywords are stored on the advert, and nothing parsed from the reply
        // replaces them.
        Advert advert = new Advert();
        advert.setKeywords(keywords);

        // Gather display information
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        int orientation = wm.getDefaultDisplay().getOrientation();
        // Sent as "d". DisplayMetrics.density is the scale factor relative to 160 dpi, for example
        // 1.5, not a dots-per-inch count.
        float dpi = outMetrics.density;


        // Gather device information (network)
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        int cid = 0, lac = 0;
        String carrier = "", country = "";

        String networkOperator = telephonyManager.getNetworkOperator();
        // getNetworkOperator gives the MCC followed by the MNC, so "12345" yields country "123"
        // and carrier "45". A value shorter than three characters leaves both empty.
        if (networkOperator != null && networkOperator.length() >= 3) {
            carrier = networkOperator.substring(3);
            country = networkOperator.substring(0, 3);
        }

        // Cell id and area code stay 0 unless coarse location permission is granted and the phone
        // reports a GSM cell.
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation != null && cellLocation instanceof GsmCellLocation) {
                cid = ((GsmCellLocation) cellLocation).getCid();
                lac = ((GsmCellLocation) cellLocation).getLac();
            }
        }

        boolean hasWifi = isWifiConnected();

        boolean keepAlive = true;
        String painted = "a";

        // params and values are parallel arrays: values[i] is sent under params[i], so an added
        // parameter needs the same index in both. "m" is always sent empty.
        String[] params = {"app","ver","p","k","w", "h", "o", "t", "d", "m", "n", "c", "l","a", "y","x","z","i","f"};
        String[] values = new String[params.length];
        values[0] = applicationKey;
        values[1] = version;
        values[2] = painted;
        values[3] = keywords;

        values[4] = String.valueOf(width);
        values[5] = String.valueOf(height);
        values[6] = String.valueOf(orientation);
        values[7] = String.valueOf(keepAlive);
        values[8] = String.valueOf(dpi);
        values[9] = "";
        values[10] =carrier;
        values[11] = country;
        values[12] = String.valueOf(cid);
        values[13] = String.valueOf(lac);
        values[14] = keyword;
        values[15] = category;
        values[16] = zone;
        // String.valueOf turns a null ANDROID_ID into the text "null" rather than failing.
        values[17] = String.valueOf(Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID));
        values[18] = String.valueOf(hasWifi ?"1":"0");


        HttpResponseReader httpResponse = new HttpResponseReader();
        // Sends the two arrays as a GET to DEFAULTURL. When the request fails, nothing is parsed
        // and onAdvertLoaded is not called.
        httpResponse.execute(AdvertManager.DEFAULTURL, "GET", params, values);
        if (!httpResponse.isFailed()) {
            try {

                String response = httpResponse.getBody();
                // The reply must be a JSON object holding an "advert" object. getString, getInt
                // and getBoolean throw when a key is missing or has the wrong type, and the catch
                // below turns that into an early return.
                JSONObject object = new JSONObject(response);
                JSONObject advertJSONobject = object.getJSONObject("advert");
                httpResponse.close();

                String type = advertJSONobject.getString("type");

                advert.setId(advertJSONobject.getString("id"));
                advert.setType(type);
                advert.setMime(advertJSONobject.getString("mime"));
                advert.setHref(advertJSONobject.getString("href"));
                advert.setWidth(advertJSONobject.getInt("width"));
                advert.setHeight(advertJSONobject.getInt("height"));
                advert.setCollapsible(advertJSONobject.getBoolean("collapsible"));
                advert.setExpandable(advertJSONobject.getBoolean("expandable"));
                advert.setClickUrl(advertJSONobject.getString("beacon"));

                // Text and HTML adverts keep the "media" markup as a String in data, and "xmedia"
                // as content only when expandable. They also need a "background" object whose
                // "color" Color.parseColor accepts, such as "#RRGGBB". Any other type keeps only
                // the common fields set above.
                if(type.equals("text") || type.equals("html")){
                    advert.setData(advertJSONobject.getString("media"));
                    if(advert.getExpandable()){
                        advert.setContent(advertJSONobject.getString("xmedia"));
                    }
                    JSONObject backgroundJSONobject = advertJSONobject.getJSONObject("background");
                    advert.setBackgroundColor(Color.parseColor(backgroundJSONobject.getString("color")));
                }else if(type.equals("image")){
                    String encodedImage = advertJSONobject.getString("media");
                    if (encodedImage != null) {
                        ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decodeBase64(encodedImage));
                        // Create a new bitmap.

                        BitmapDrawable data = new BitmapDrawable(bis);
                        bis.close();
                        advert.setData(data);
                    }
                    // "expires" becomes the delay. Only image adverts set it here, and
                    // AdvertLoadTask schedules a refresh only when it is non-zero.
                    advert.setDelay(advertJSONobject.getInt("expires"));
                    if(advert.getExpandable()){
                        encodedImage = advertJSONobject.getString("xmedia");
                        if (encodedImage != null) {
                            ByteArrayInputStream bis = new ByteArrayInputStream(Base64.decodeBase64(encodedImage));
                            // Create a new bitmap.

                            BitmapDrawable content = new BitmapDrawable(bis);
                            bis.close();
                            advert.setContent(content);
                        }
                    }
                }


            } catch (Exception e) {
                // A parse, decode or colour error ends the load without calling onAdvertLoaded.
                e.printStackTrace();
                return;
            }

            // Reached only after a successful request and a complete parse.
            onAdvertLoaded(advert);
        }
    }

    /**
     * Checks whether a wifi connection is available.
     */
    public boolean isWifiConnected() {
        // Reports the Wi-Fi network's own state, whichever network is active.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (ni != null) && ni.isConnected();
    }


    /**
     * Entry point on a thread: tries the location route first and otherwise fetches immediately.
     */
    public void run() {
        startLocationUpdates();
    }

}
