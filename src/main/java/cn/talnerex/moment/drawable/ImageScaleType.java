package cn.talnerex.moment.drawable;

/**
 * How ScaleTypeDrawable fits its wrapped drawable into its bounds.
 */
public enum ImageScaleType {
    /**
     * Scaled to cover the bounds with the aspect ratio kept, centred; the overflow is clipped.
     */
    CENTER_CROP
}
