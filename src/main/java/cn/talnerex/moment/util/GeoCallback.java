/*
 * onResult receives an empty string when locating fails, and GeoLocator calls onFinish right after
 * it.
 */
package cn.talnerex.moment.util;

public interface GeoCallback {
    void onStart();
    void onResult(String geohash);
    void onFinish();
}
