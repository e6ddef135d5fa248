/*
 * Stores a location fix. onLocationChanged copies the latitude and longitude as strings into the
 * DeviceInfo instance for the SDK context, then unregisters SDKCoreHelper.locationListener from
 * the location manager. The provider callbacks do nothing.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.cynerix.elock.core.SDKCoreHelper;

public final class LocationUpdateListener implements LocationListener {
    @Override
    public final void onLocationChanged(Location location) {
        // A null location is ignored, which leaves the stored coordinates and the listener
        // registration unchanged.
        if (location != null) {
            Logger2.info("onLocationChanged", "经度=" + location.getLongitude() + " 纬度=" + location.getLatitude());
            DeviceInfo locationInfo = DeviceInfo.getInstance(SDKCoreHelper.getInstance().mContext);
            // Appending "" turns the double into its decimal string, so 31.23 becomes "31.23".
            locationInfo.setLatitude(location.getLatitude() + "");
            locationInfo.setLontitude(location.getLongitude() + "");
            if (SDKCoreHelper.getLocationManager() != null) {
                LocationManager manager = SDKCoreHelper.getLocationManager();
                manager.removeUpdates(SDKCoreHelper.locationListener);
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
