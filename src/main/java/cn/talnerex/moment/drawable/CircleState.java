package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Shared state of CircleDrawable: the bitmap and a paint whose shader draws it. A copy gets its
 * own paint and shader, so its shader matrix is its own.
 */
final class CircleState extends Drawable.ConstantState {

    final Bitmap bitmap;
    final Paint paint;
    int changingConfigurations;

    CircleState(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    CircleState(CircleState state) {
        this.bitmap = state.bitmap;
        this.paint = new Paint(state.paint);
        this.changingConfigurations = state.changingConfigurations;
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    @Override
    public Drawable newDrawable() {
        return new CircleDrawable(this);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new CircleDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
