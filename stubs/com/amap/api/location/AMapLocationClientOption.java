// Stand-in: com.amap.api.location.AMapLocationClientOption of the AMap location SDK: the settings
// of a location request, held as given.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode;
    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving
    }
}
