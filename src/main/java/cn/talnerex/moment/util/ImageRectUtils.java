/*
 * Computes, inside a dstWidth by dstHeight area, the largest centred rectangle that has the source
 * rectangle's aspect ratio.
 */
package cn.talnerex.moment.util;

import android.graphics.Rect;
import android.graphics.RectF;

public final class ImageRectUtils {

    /**
     * compute center_crop image rect in dst, using srcRect's width/height ratio.
     */
    public static void computeCenterCrop(RectF srcRect, int dstWidth, int dstHeight, Rect dstRect) {
        // An empty source has no ratio, so the result is an empty rect.
        if (srcRect.isEmpty()) {
            dstRect.setEmpty();
            return;
        }
        
        final float srcWidth = srcRect.width();
        final float srcHeight = srcRect.height();
        
        dstRect.set(0, 0, dstWidth, dstHeight);
        
        float scale;
        float dx = 0, dy = 0;
        
        // Compares the two aspect ratios by cross-multiplying. For example, a 100x50 source in a
        // 100x100 area takes the else branch: scale 1 and dy 25 give (0, 25, 100, 75).
        if (dstWidth * srcHeight > dstHeight * srcWidth) {
            scale = (float) dstHeight / srcHeight;
            dx = (dstWidth - srcWidth * scale) * 0.5f;
        } else {
            scale = (float) dstWidth / srcWidth;
            dy = (dstHeight - srcHeight * scale) * 0.5f;
        }
        
        dstRect.left += Math.round(dx);
        dstRect.right -= Math.round(dx);
        
        dstRect.top += Math.round(dy);
        dstRect.bottom -= Math.round(dy);
    }
}
