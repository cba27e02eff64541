// Stand-in: com.amap.api.location.AMapLocationClient of the AMap location SDK. No location source
// can be had here: each startLocation reports one "no location" result (an error code, no fix)
// through the listener the code sets, on the main looper as the SDK does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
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
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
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
