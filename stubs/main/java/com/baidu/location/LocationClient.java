// Plain stand-in of the Baidu location SDK's LocationClient for this project (a device service,
// not rebuilt; written from its callers): start() reports the platform LocationManager's last
// known fix on the main thread, with city and province from the platform Geocoder when the
// option asks for the address; with no fix it reports null.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports only the platform's last known fix, which may be old, and never asks for a new one,
 * while the Baidu SDK takes a fresh fix; stop() only cancels a report that has not yet run.
 */
public class LocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (int i = 0; manager != null && fix == null && i < PROVIDERS.length; i++) {
            try {
                fix = manager.getLastKnownLocation(PROVIDERS[i]);
            } catch (SecurityException | IllegalArgumentException e) {
                fix = null;
            }
        }
        if (fix == null) {
            return null;
        }
        String city = null;
        String province = null;
        if (option.isNeedAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    city = addresses.get(0).getLocality();
                    province = addresses.get(0).getAdminArea();
                }
            } catch (IOException e) {
                city = null;
            }
        }
        // These coordinates are the platform's own whatever coordinate type the option names,
        // while the Baidu SDK reports them in the option's coordinate type.
        return new BDLocation(fix.getLatitude(), fix.getLongitude(), city, province);
    }
}
