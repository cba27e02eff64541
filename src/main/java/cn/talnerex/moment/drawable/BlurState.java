package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * Shared state of BlurDrawable: the source bitmap, the paint and the blur radius. A copy gets its
 * own paint.
 */
final class BlurState extends Drawable.ConstantState {

    final Bitmap bitmap;
    final Paint paint;
    float blurRadius;
    int changingConfigurations;

    BlurState(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    }

    BlurState(BlurState state) {
        this.bitmap = state.bitmap;
        this.paint = new Paint(state.paint);
        this.blurRadius = state.blurRadius;
        this.changingConfigurations = state.changingConfigurations;
    }

    @Override
    public Drawable newDrawable() {
        return new BlurDrawable(this);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new BlurDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
