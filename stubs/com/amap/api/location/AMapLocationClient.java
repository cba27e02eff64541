// Stand-in: com.amap.api.location.AMapLocationClient of the AMap location SDK. Its location source
// is the platform's: each startLocation reports, through the listener the code sets and on the main
// looper as the SDK does, the last location android.location.LocationManager knows (a fix), or a
// "no location" result (an error code, no fix) when it knows none or may not be asked.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private final Context context;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void setApiKey(String apiKey) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report();
            }
        });
    }

    private void report() {
        // Stopped or destroyed before the result came: nothing is reported, as with the SDK.
        if (!started || listener == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            fix = null;
        }
        AMapLocation location = fix == null ? new AMapLocation("lbs") : new AMapLocation(fix);
        if (fix == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
        }
        listener.onLocationChanged(location);
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
