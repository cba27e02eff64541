/*
 * Forwards a location result to GeoLocator.onLocationResult together with the client that produced
 * it and the caller's callback. Passing the client lets it be stopped and destroyed once its
 * single result arrives.
 */
package cn.talnerex.moment.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

final class GeoLocationListener implements AMapLocationListener {

    private final AMapLocationClient client;
    /**
     * May be null, as when GeoLocator.getCachedLocation starts a background refresh.
     */
    private final GeoCallback callback;
    private GeoLocationListener(AMapLocationClient client, GeoCallback callback) {
        this.client = client;
        this.callback = callback;
    }
    
    public static AMapLocationListener create(AMapLocationClient client, GeoCallback callback) {
        return new GeoLocationListener(client, callback);
    }
    
    @Override
    public void onLocationChanged(AMapLocation location) {
        GeoLocator.onLocationResult(client, callback, location);
    }

}
