/*
 * A GeoCallback whose three methods do nothing, so subclasses can override only the ones they
 * need.
 */
package cn.talnerex.moment.util;

public class EmptyGeoCallback implements GeoCallback {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResult(String geohash) {
    }
    
}
