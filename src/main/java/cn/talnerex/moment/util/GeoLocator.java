/*
 * Gets a one-shot, battery-saving device location and stores it as a 12-character geohash under
 * "key_geo" in the session preferences. requestLocation creates a fresh client with a
 * GeoLocationListener. When the result arrives, onLocationResult stops and destroys that client,
 * encodes the location and reports it to the optional GeoCallback. encodeCoordinate quantizes
 * longitude and latitude to 30 bits each. interleaveBits then merges the two, longitude first, and
 * bitsToGeoHash maps each 5-bit group to a BASE32_CHARS character.
 */
package cn.talnerex.moment.util;

import android.content.SharedPreferences;
import android.location.Location;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.SessionManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public final class GeoLocator {
    private static final char[] BASE32_CHARS = "0123456789bcdefghjkmnpqrstuvwxyz".toCharArray();

    public static String getCachedLocation() {
        // Returns the value stored before the refresh below, or "" if nothing has been stored yet;
        // the refresh only updates the preference for a later call.
        String geo = SessionManager.getCore().getPreferences().getString("key_geo", "");
        requestLocation(null); //Update location in background.
        return geo;
    }
    
    private static String toGeoHash(Location location) {
        double longitude = location.getLongitude();

        StringBuffer lonRadix = encodeCoordinate(CoordinateType.LONGITUDE, longitude);

        double latitude = location.getLatitude();

        StringBuffer latRadix = encodeCoordinate(CoordinateType.LATITUDE, latitude);

        StringBuffer radix = interleaveBits(lonRadix, latRadix);

        String geohash = bitsToGeoHash(radix);
        return geohash;
    }
    
    public static void requestLocation(GeoCallback callback) {
        AMapLocationClient locationClient = new AMapLocationClient(MomentApplication.getInstance());
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();

        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClientOption.setOnceLocation(true);

        locationClient.setLocationOption(locationClientOption);
        // 设置定位监听
        locationClient.setLocationListener(GeoLocationListener.create(locationClient, callback));

        locationClient.startLocation();
        if (callback != null) {
            callback.onStart();
        }
    }
    
    static void onLocationResult(AMapLocationClient locationClient, GeoCallback callback, AMapLocation location) {
        // The client is released first on both paths, so each client created by requestLocation
        // serves exactly one result.
        locationClient.stopLocation();
        locationClient.onDestroy();
        
        // On failure the stored geohash is left as it was and the callback receives "".
        if (location == null || location.getErrorCode() != 0) {
            if (callback != null) {
                callback.onResult("");
                callback.onFinish();
            }
            return;
        }
        
        String geohash = toGeoHash(location);
        SharedPreferences.Editor editor = SessionManager.getCore().getPreferences().edit();
        editor.putString("key_geo", geohash);
        // apply writes to disk asynchronously, but the new value is visible to getCachedLocation
        // at once.
        editor.apply();
        if (callback != null) {
            callback.onResult(geohash);
            callback.onFinish();
        }
    }
    
    private static final StringBuffer encodeCoordinate(CoordinateType type, double coordinate) {
        StringBuffer lonRadix = new StringBuffer();
        double max = type.getBaseValue();
        double min = -type.getBaseValue();
        // Each step halves the interval and records which half holds the value. For example,
        // longitude 120 gives 1 (at least 0), 1 (at least 90), then 0 (below 135) as its first
        // three bits.
        for (int i = 0; i < 30; i++) {
            double mid = (max + min) / 2;

            if (coordinate < mid) {
                lonRadix.append(0);
                max = mid;
            } else {
                lonRadix.append(1);
                min = mid;
            }
        }
        return lonRadix;
    }
    
    public static String bitsToGeoHash(StringBuffer radix) {
        // Bits beyond the last full group of 5 are dropped; the 60 interleaved bits give exactly
        // 12 characters.
        int num = radix.length() / 5;
        StringBuffer geoHash = new StringBuffer();
        for (int i = 0; i < num; i++) {
            String next5 = radix.substring(i * 5, i * 5 + 5);

            int pow = next5.length();
            int index = 0;
            // Bits are weighted most significant first, so "01101" gives 8 + 4 + 1 = 13.
            for (int j = pow - 1; j >= 0; j--) {
                if (next5.charAt(j) == '1') {
                    index += Math.pow(2, pow - 1 - j);
                }
            }
            geoHash.append(BASE32_CHARS[index]);
        }
        return geoHash.toString();
    }
    
    private static final StringBuffer interleaveBits(StringBuffer longitude, StringBuffer latitude) {
        StringBuffer radix = new StringBuffer();
        for (int i = 0; i < 30; i++) {
            radix.append(longitude.charAt(i)).append(latitude.charAt(i));
        }
        return radix;
    }
}
