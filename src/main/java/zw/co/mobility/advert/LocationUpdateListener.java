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
            task.fetchAdvert();
        }
    }
}
