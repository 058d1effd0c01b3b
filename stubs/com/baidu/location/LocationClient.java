// Stand-in for the Baidu location SDK's LocationClient. start() hands one fix to the registered
// listeners, posted on the main looper as the SDK calls back on the main thread. The fix comes from
// the system properties location.lat, location.lng, location.city (e.g. 广州市), location.district and
// location.address; without lat/lng it is an error fix with no position (0, 0, no city, no address).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = currentFix();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation currentFix() {
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lng == null) {
            return new BDLocation(0, 0, 0f, null, null, null);
        }
        return new BDLocation(Double.parseDouble(lat), Double.parseDouble(lng), 30f,
                System.getProperty("location.city"), System.getProperty("location.district"),
                System.getProperty("location.address"));
    }
}
