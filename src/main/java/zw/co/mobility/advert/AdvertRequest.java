/*
 * Sends one advert request over HTTP each time run is called. It gathers the operator codes, the
 * GSM cell and area ids when coarse location is granted, and fixed client fields. It pairs them
 * with short argument names and has HttpResponseReader issue a GET to the advert's click URL. The
 * reader is then closed and any close error dropped. As a Runnable it can be passed to a worker
 * thread.
 */
package zw.co.mobility.advert;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

public class AdvertRequest implements Runnable {

  private Context context;
  private final Advert advert;

  private String applicationKey;
  private String locale = "";
  private String deviceModel = "";
  LocationManager locationManager = null;
  private String osVersion = "";

  /**
   * @param context
   * @param applicationKey
   * @param advert
   */
  public AdvertRequest(Context context, String applicationKey,
      final Advert advert) {
    this.advert = advert;
    this.context = context;

    this.applicationKey = applicationKey;
  }

  private void sendAdvertRequest() {
    TelephonyManager tel = (TelephonyManager) context
        .getSystemService(Context.TELEPHONY_SERVICE);

    String mnc = "";
    String mcc = "";

    String networkId = tel.getNetworkOperator();
    // The operator string holds the MCC first and then the MNC, so "310260" gives mcc "310" and
    // mnc "260". A three-character string gives an empty mnc, and null or shorter values leave
    // both empty.
    if (networkId != null && networkId.length() >= 3) {
      mnc = networkId.substring(3);
      mcc = networkId.substring(0, 3);
    }

    int cid = 0;
    int lac = 0;
    // Without coarse location permission, or when the cell is not GSM, cid and lac stay 0 and are
    // sent as "0".
    if (context
        .checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      CellLocation cellLocation = tel.getCellLocation();
      if (cellLocation != null && cellLocation instanceof GsmCellLocation) {
        cid = ((GsmCellLocation) cellLocation).getCid();
        lac = ((GsmCellLocation) cellLocation).getLac();
      }
    }

    // These are parallel arrays: values[i] is sent under arguments[i], so both must keep the same
    // order and length.
    String[] arguments = new String[] { "app", "ver", "p", "v", "k", "m", "n",
        "c", "l", "a", "y", "x", "z", "i" };
    String[] values = new String[arguments.length];

    values[0] = applicationKey;
    values[1] = "0.2";
    values[2] = "a";
    // String.valueOf turns a null id into "null", while the keywords below pass null as they are.
    values[3] = String.valueOf(advert.getId());
    values[4] = advert.getKeywords();
    values[5] = "";
    values[6] = mnc;
    values[7] = mcc;
    values[8] = String.valueOf(cid);
    values[9] = String.valueOf(lac);
    values[10] = deviceModel;
    values[11] = osVersion;
    values[12] = locale;
    // Sent under "i", and a null result becomes the text "null".
    values[13] = String.valueOf(Settings.Secure.getString(
        context.getContentResolver(), Settings.Secure.ANDROID_ID));

    HttpResponseReader urlReader = new HttpResponseReader();
    // The advert's click URL is the request target.
    urlReader.execute(this.advert.getClickUrl(), "GET",
    				arguments, values);

    urlReader.isFailed();

    // Errors from close are swallowed, so cleanup never makes run throw.
    try {
      urlReader.close();
    } catch (Exception ex) {

    }
  }

  @Override
  public void run() {
    sendAdvertRequest();
  }

}
