/*
 * Each constant holds its coordinate's half-range: latitude spans ±90 degrees and longitude ±180.
 */
package cn.talnerex.moment.util;

enum CoordinateType {
    
    LATITUDE(90),
    LONGITUDE(180);

    private double baseValue;
    private CoordinateType(double v) {
        baseValue = v;
    }

    public double getBaseValue() {
        return baseValue;
    }
}
