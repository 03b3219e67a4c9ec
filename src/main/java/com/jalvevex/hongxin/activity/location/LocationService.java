package com.jalvevex.hongxin.activity.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The location service that the shop main screen stops; nothing binds to it.
 */
public class LocationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started and stopped.
        return null;
    }
}
