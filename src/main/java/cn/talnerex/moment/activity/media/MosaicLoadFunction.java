/*
 * Shared stateless singleton that casts its argument to ImageLoadTask and returns
 * ImageEditorPagerAdapter.decodeMosaic of it, which fills that task's resultBitmap.
 */
package cn.talnerex.moment.activity.media;

final class MosaicLoadFunction implements f.c.f_2 {

    private static final MosaicLoadFunction INSTANCE = new MosaicLoadFunction();

    private MosaicLoadFunction() {
    }

    public static f.c.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ImageEditorPagerAdapter.decodeMosaic((ImageLoadTask) o);
    }
}
