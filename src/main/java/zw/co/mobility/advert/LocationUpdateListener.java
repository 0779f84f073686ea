package zw.co.mobility.advert;

import android.location.Location;
import android.location.LocationListener;

/**
 * Fetches the advert once, on the first location fix.
 */
class LocationUpdateListener implements LocationListener {

    final AdvertFetchTask task;
    private boolean fetched;

    LocationUpdateListener(AdvertFetchTask task) {
        this.task = task;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (!fetched) {
            fetched = true;
            // Fixes arrive on the main thread; the request goes out on a thread of its own.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    task.fetchAdvert();
                }
            }).start();
        }
    }
}
