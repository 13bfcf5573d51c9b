// Stand-in for the Baidu location SDK's LocationClient (not served by any registry). start() asks
// Android's own LocationManager for its last known location (GPS first when the option opens GPS,
// then the network provider) and reports it once to the registered listeners on the main thread:
// type 61 for a GPS fix, 161 for a network fix, 62 when there is none or no permission. Under
// Robolectric a run sets the location with ShadowLocationManager.setLastKnownLocation (and
// shadowOf(getMainLooper()).idle() delivers it). Coordinates are reported as given, without
// conversion; the coordinate type is the one set in the option.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            mOption = option;
        }
    }

    /**
     * Starts locating; the result arrives on the main thread unless stop() comes first.
     */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        // The option's scanSpan is ignored here: each start() gives one report. The Baidu client
        // keeps reporting every scanSpan ms when scanSpan is 1000 or more.
        mMainHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        result.coorType = mOption.coorType;
        result.locType = BDLocation.TYPE_NONE;
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return result;
        }
        Location location = null;
        int type = BDLocation.TYPE_NONE;
        if (mOption.openGps) {
            location = lastKnownLocation(manager, LocationManager.GPS_PROVIDER);
            type = BDLocation.TYPE_GPS_LOCATION;
        }
        if (location == null) {
            location = lastKnownLocation(manager, LocationManager.NETWORK_PROVIDER);
            type = BDLocation.TYPE_NETWORK_LOCATION;
        }
        if (location == null) {
            return result;
        }
        result.locType = type;
        result.latitude = location.getLatitude();
        result.longitude = location.getLongitude();
        result.radius = location.getAccuracy();
        return result;
    }

    private static Location lastKnownLocation(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            // No location permission, or no such provider on this device.
            return null;
        }
    }
}
